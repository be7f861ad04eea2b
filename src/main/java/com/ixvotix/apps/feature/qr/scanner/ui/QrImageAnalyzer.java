/*
 * Passes each camera frame that CameraX hands to analyze straight to the scanner's
 * processImageProxy and keeps no state of its own.
 */
package com.ixvotix.apps.feature.qr.scanner.ui;

import androidx.annotation.NonNull;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

public final class QrImageAnalyzer implements ImageAnalysis.Analyzer {

    public final DDComponentQrScanner scanner;

    public QrImageAnalyzer(DDComponentQrScanner scanner) {
        this.scanner = scanner;
    }

    @Override
    public final void analyze(@NonNull ImageProxy imageProxy) {
        scanner.processImageProxy(imageProxy);
    }
}

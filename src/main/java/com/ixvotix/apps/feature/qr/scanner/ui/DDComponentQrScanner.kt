/*
 * Shows a back-camera preview and decodes barcodes with ML Kit, either from live camera frames or
 * from an InputImage the caller supplies, and reports each outcome through ScannerListener. Call
 * init with a lifecycle owner and a listener before startCamera or any scan, because both fields
 * are read later. startCamera waits for the camera provider, then binds preview, capture and
 * analysis, and every analysis frame goes through processImageProxy into processImage. A decoded
 * result unbinds the camera through stopCamera, and isProcessFile marks a file scan so that an
 * empty result is reported as a failure.
 */
package com.ixvotix.apps.feature.qr.scanner.ui

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.util.Size
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.Keep
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.ixvotix.apps.feature.qr.scanner.databinding.ComponentQrScannerBinding
import com.google.common.util.concurrent.ListenableFuture
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import timber.log.Timber
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

@Keep
class DDComponentQrScanner @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Set only by init, so a result callback that runs before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var listener: ScannerListener

    /**
     * Inflated with attachToParent true, so the layout's views become children of this
     * LinearLayout, and its viewFinder receives the preview.
     */
    private val binding: ComponentQrScannerBinding =
        ComponentQrScannerBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,this,true)

    private lateinit var cameraProvider: ProcessCameraProvider

    /**
     * Created on first use by initBarCodeScanner and reused for every later scan.
     */
    private var barcodeScanner: BarcodeScanner? = null

    private lateinit var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>

    private lateinit var imageCapture: ImageCapture

    private lateinit var lifecycle: LifecycleOwner

    private lateinit var imageProxy: ImageProxy

    private lateinit var cameraExecutor: ExecutorService

    /**
     * True while a scan started by processFileImage is running, and cleared in processImage's
     * complete listener.
     */
    private var isProcessFile: Boolean = false

    init {
        // Runs during construction, so the executor and the provider future exist before
        // startCamera is called.
        initInstances()
    }

    fun init(lifecycle: LifecycleOwner, listener: ScannerListener) {
        this.lifecycle = lifecycle
        this.listener = listener
    }

    private fun initBarCodeScanner(): BarcodeScanner {
        if (barcodeScanner == null) {
            barcodeScanner = BarcodeScanning.getClient()
        }
        return barcodeScanner!!
    }

    private fun initInstances() {
        cameraExecutor = Executors.newSingleThreadExecutor()
        cameraProviderFuture = ProcessCameraProvider.getInstance(binding.root.context)
    }

    /**
     * Decoding runs asynchronously. For each barcode, TYPE_TEXT sends the raw value (or "" if it
     * is null), TYPE_URL sends the parsed Uri only when a raw value exists, and any other type
     * reports a failure, and every one of these cases stops the camera.
     */
    @SuppressLint("UnsafeOptInUsageError")
    private fun processImage(
        barcodeScanner: BarcodeScanner = initBarCodeScanner(),
        imageProxy: ImageProxy? = this.imageProxy,
        inputImage: InputImage
    ) {
        Timber.tag("QR_SCANNER").d("processImage")
        // Captured by the lambdas so the complete listener can see whether a value was found. With
        // two barcodes it ends holding the second barcode's raw value.
        var text: String? = null
        barcodeScanner.process(inputImage)
            .addOnSuccessListener { barcodes ->
                for (barcode: Barcode in barcodes) {
                    text = barcode.rawValue
                    Timber.tag("QR_SCANNER").d("valueType : " + barcode.valueType)
                    when (barcode.valueType) {
                        Barcode.TYPE_TEXT -> {
                            listener.onResultTextCameraScanner(text ?: "")
                            stopCamera()
                        }
                        Barcode.TYPE_URL -> {
                            text?.let {
                                Uri.parse(it)?.let { uri -> listener.onResultUriCameraScanner(uri) }
                            }
                            stopCamera()
                        }
                        else -> {
                            listener.onResultFailCameraScanner("")
                            stopCamera()
                        }
                    }
                    imageProxy?.close()
                }
            }
            .addOnFailureListener {
                Timber.tag("QR_SCANNER").d("addOnFailureListener: $it")
                listener.onResultFailCameraScanner("")
                imageProxy?.close()
            }
            .addOnCompleteListener{
                Timber.tag("QR_SCANNER").d("addOnCompleteListener")
                // A file scan that found no value is reported as a failure
                if(isProcessFile) {
                    if (text.isNullOrEmpty()) {
                        isProcessFile = false
                        listener.onResultFailCameraScanner("")
                    }
                    isProcessFile = false
                }
                imageProxy?.close()
            }
    }

    fun processImageProxy(imageProxy: ImageProxy) {
        // Only frames that carry a media Image are decoded. Passing rotationDegrees lets ML Kit
        // read the frame upright.
        imageProxy.image?.let {
            val inputImage: InputImage =
                InputImage.fromMediaImage(it, imageProxy.imageInfo.rotationDegrees)
            this.imageProxy = imageProxy
            processImage(imageProxy = imageProxy, inputImage = inputImage)
        }
    }

    /**
     * A null frame means nothing is closed. The catch sees only exceptions thrown while the scan
     * is being started, and later failures reach the failure listener.
     */
    fun processFileImage(inputImage: InputImage) {
        try {
            isProcessFile = true
            processImage(imageProxy = null, inputImage = inputImage)
        } catch (_: Exception) {
            listener.onResultFailCameraScanner("")
        }
    }

    @SuppressLint("UnsafeOptInUsageError")
    fun startCamera() {
        // Runs on the main executor after the future completes, so get() returns without blocking.
        cameraProviderFuture.addListener({
            // Used to bind the lifecycle of cameras to the lifecycle owner
            cameraProvider = cameraProviderFuture.get()
            // Preview
            val preview = Preview.Builder()
                .build()
            preview.setSurfaceProvider(binding.viewFinder.surfaceProvider)
            val imageAnalysis = ImageAnalysis.Builder()
                .setTargetResolution(Size(200, 200))
                .build()
            // Frames arrive on the single-thread cameraExecutor, so they are analysed one at a
            // time.
            imageAnalysis.setAnalyzer(
                cameraExecutor,
                ImageAnalysis.Analyzer { imageProxy -> processImageProxy(imageProxy) }
            )
            imageCapture =
                ImageCapture.Builder()
                    .build()
            // Select back camera as a default
            val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
            // Unbinding first lets startCamera be called again without clashing with use cases
            // already bound, and lifecycle must already be set by init.
            try {
                // Unbind use cases before rebinding
                cameraProvider.unbindAll()
                // Bind use cases to camera
                cameraProvider.bindToLifecycle(
                    lifecycle, cameraSelector, preview, imageCapture, imageAnalysis
                )
            } catch (exc: Exception) {
                // A binding failure is only logged, and the listener is not told.
                Timber.e("Use case binding failed : $exc")
            }
        }, ContextCompat.getMainExecutor(binding.root.context))
    }

    fun stopCamera(){
        // cameraProvider is assigned only once startCamera's listener has run, so an earlier call
        // does nothing.
        if(this::cameraProvider.isInitialized) {
            cameraProvider.unbindAll()
        }
    }

    interface ScannerListener {
        fun onResultFailCameraScanner(message: String)
        fun onResultUriCameraScanner(uri: Uri)
        fun onResultTextCameraScanner(text: String)
    }

}

/*
 * Glide decoder that accepts any File and returns it wrapped in a FileResource, ignoring width,
 * height and options, so a request for File output yields the source file as is.
 */
package app.decode;

import java.io.File;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.file.FileResource;

public class FileResourceDecoder implements ResourceDecoder<File, File> {

  @Override
  public boolean handles(File source, Options options) {
    return true;
  }

  @Override
  public Resource<File> decode(File source, int width, int height, Options options)
      {
    return new FileResource(source);
  }
}

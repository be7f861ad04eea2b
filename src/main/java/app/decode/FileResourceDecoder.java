package app.decode;

import java.io.File;

import t3.h_2;
import t3.j_2;

import v3.c_2;

/**
 * Accepts every file; decode wraps the file as it is and ignores width, height and options.
 */
public class FileResourceDecoder implements j_2<File, File> {

  @Override
  public boolean handles(File source, h_2 options) {
    return true;
  }

  @Override
  public c_2<File> decode(File source, int width, int height, h_2 options)
      {
    return new FileResource(source);
  }
}

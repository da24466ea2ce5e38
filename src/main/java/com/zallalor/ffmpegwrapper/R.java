package com.zallalor.ffmpegwrapper;

public final class R {

  private R() {}
}

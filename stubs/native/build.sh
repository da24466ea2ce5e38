#!/bin/sh
# Builds the native stand-ins in this folder into shared libraries for the JVM tests.
# Usage: sh stubs/native/build.sh OUTPUT_DIR [JDK_HOME]   (needs a C compiler and the JDK's jni.h)
set -eu
out=$1
jdk=${2:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}
src=$(cd "$(dirname "$0")" && pwd)
cc=${CC:-cc}
jni="-I$jdk/include -I$jdk/include/linux"
mkdir -p "$out"
$cc -shared -fPIC -O2 -o "$out/libffaipii.so" "$src/ffaipii.c"
$cc -shared -fPIC -O2 $jni -o "$out/libjnii2fdiainstaxwrapper.so" "$src/fdia.c"
$cc -shared -fPIC -O2 $jni -o "$out/libInstaxImageUtil.so" "$src/instaximageutil.c"
for name in fdiatool fdiabase fdiaprofile fdiaprofileex fdiapreference fdiafile fdiaconv fdiaprofilemgr \
            fdiasetup I2fdiaWrapper i2fdiawrapper iconv i2fdiainstaxwrapper; do
  $cc -shared -fPIC -O2 -o "$out/lib$name.so" "$src/empty.c"
done

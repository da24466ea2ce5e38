#!/usr/bin/env bash
# One command from a clean checkout:  bash build.sh   (extra arguments go to Maven; default: test)
# Needs: Debian 12 (amd64 or arm64), root (or sudo), JDK 17, Maven 3.8+.
set -euo pipefail
cd "$(dirname "$0")"

# Debian's aapt (v1, platform 29) and the framework-res.apk it links against; ffmpeg for the
# ffmpeg-kit stand-in in stubs/; gcc for the native stand-ins in stubs/native.
if ! command -v aapt >/dev/null 2>&1 || [ ! -f /usr/share/android-framework-res/framework-res.apk ] \
   || ! command -v ffmpeg >/dev/null 2>&1 || ! command -v cc >/dev/null 2>&1; then
  SUDO=""; [ "$(id -u)" -ne 0 ] && SUDO="sudo"
  export DEBIAN_FRONTEND=noninteractive
  $SUDO apt-get update -qq
  $SUDO apt-get install -y -qq aapt android-framework-res ffmpeg gcc libc6-dev
fi

# kotlinc runs inside Maven's JVM: give it room and the full JIT for a tree of this size.
export MAVEN_OPTS="-Xmx8g -Xss8m"
if [ $# -eq 0 ]; then set -- test; fi
exec mvn -B "$@"

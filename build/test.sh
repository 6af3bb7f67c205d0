#!/usr/bin/env bash
# One command from a clean checkout: installs what the build needs, builds the app and runs its tests.
# Extra arguments go to the app's Maven run (e.g. -Dtest=SomeTest).
set -euo pipefail
cd "$(dirname "$0")/.."

if ! command -v aapt >/dev/null || ! command -v unzip >/dev/null \
    || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update -qq
  DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res unzip
fi

mvn -B -q -f build-tools/pom.xml install
if [ -f stubs/backend/pom.xml ]; then
  mvn -B -q -f stubs/backend/pom.xml install
fi
mvn -B test "$@"

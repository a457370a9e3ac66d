#!/bin/sh
# Starts the app under Robolectric (src/test/kotlin/global/tar/greatsage/AppStartTest.kt) and prints
# the picture of its first screen. Optional argument: a navigate_to value (system, meetings, music,
# walk, mast, kugiri) or a deep link (anything holding "://", sent as the VIEW data).
# Run from the project root.
cd "$(dirname "$0")/.." || exit 1
arg="$1"
mvn -B -o -q test -Dtest=AppStartTest -Dsurefire.failIfNoSpecifiedTests=false -Dstart.arg="$arg"
rc=$?
if [ -z "$arg" ]; then png=target/start.png; else png="target/start-$(printf %s "$arg" | sed 's/[^A-Za-z0-9._-]/_/g').png"; fi
[ -f "$png" ] && echo "$(pwd)/$png"
exit $rc

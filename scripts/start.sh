#!/usr/bin/env bash
# Starts the app under Robolectric from its launcher activity, against the stand-in server, and
# taps the views named on the command line (resource id names; "id=text" types into that field),
# printing each screen's texts; screenshots go to target/start/. --fresh forgets the settings saved
# by earlier runs.
#   scripts/start.sh [--fresh] [view-id | view-id=text ...]
set -euo pipefail
cd "$(dirname "$0")/.."
if [ "${1:-}" = --fresh ]; then rm -rf target/start-data; shift; fi
taps=$(IFS=,; echo "$*")
mvn -B -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false -Dstart.taps="$taps" \
  | grep '^\[start\]' || { echo "start failed: see target/surefire-reports/start.AppStart.txt" >&2; exit 1; }

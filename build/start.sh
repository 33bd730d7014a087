#!/bin/bash
# Starts the program in Robolectric: bash build/start.sh [activity class | route uri] [wait ms]
# With no argument it launches the first MAIN/LAUNCHER activity of the manifest.
# The game-zone stand-in server (stubs/) runs on port $GAMEZONE_API_PORT, the rule
# server stand-in on $RULES_API_PORT, the BI report one on $BI_API_PORT, the DataHub one on
# $DATAHUB_API_PORT (default: free ports); the last two keep what they get under target/stubs/.
cd "$(dirname "$0")/.."
ARG="${1:-}"
PROP=""
case "$ARG" in
  "") ;;
  *://*) PROP="-Dstart.uri=$ARG" ;;
  *) PROP="-Dstart.activity=$ARG" ;;
esac
exec mvn -q -B test -Dtest=StartProgram -Dsurefire.failIfNoSpecifiedTests=false -Dredirect.output=false \
  -Dstart.wait="${2:-2000}" -Dgamezone.api.port="${GAMEZONE_API_PORT:-0}" -Drules.api.port="${RULES_API_PORT:-0}" \
  -Dbi.api.port="${BI_API_PORT:-0}" -Ddatahub.api.port="${DATAHUB_API_PORT:-0}" $PROP

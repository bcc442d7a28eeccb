#!/usr/bin/env bash
# Lays out the sources that the build compiles: every .java/.kt file under src/main/java
# except those that scripts/not-built.txt names (the first commit's files not yet in the
# build, one path a line relative to src/main/java; '#' starts a comment), and beside them the
# view binding classes that scripts/viewbinding.py writes from src/main/res/layout.
#
#   select-sources.sh BASEDIR OUT_DIR
set -euo pipefail
BASE=$(cd "$1" && pwd)
OUT=$2
LIST=$BASE/scripts/not-built.txt
rm -rf "$OUT"; mkdir -p "$OUT"
cd "$BASE/src/main/java"
find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./##' | sort > "$OUT.all"
if [ -f "$LIST" ]; then
  sed -e 's/#.*//' -e 's/[[:space:]]*$//' "$LIST" | grep -v '^$' | sort -u > "$OUT.skip" || true
else
  : > "$OUT.skip"
fi
comm -23 "$OUT.all" "$OUT.skip" > "$OUT.lst"
tar -cf - -T "$OUT.lst" | tar -xf - -C "$OUT"
python3 "$BASE/scripts/viewbinding.py" "$BASE/src/main/res" "$OUT"
echo "select-sources.sh: $(wc -l < "$OUT.lst") of $(wc -l < "$OUT.all") source files in the build"

#!/usr/bin/env bash
# Links every source file of <src> into <out>, less the given paths (files or folders, relative to <src>),
# so that kotlinc and javac compile one tree that leaves out the files pom.xml lists.
# usage: sources.sh <src> <out> [excluded-path...]
set -euo pipefail
SRC=$1; OUT=$2; shift 2
rm -rf "$OUT"; mkdir -p "$OUT"
cd "$SRC"
find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' | sort | while read -r f; do
  for x in "$@"; do
    case "$f" in "$x"|"$x"/*) continue 2;; esac
  done
  mkdir -p "$OUT/$(dirname "$f")"; ln -s "$SRC/$f" "$OUT/$f"
done

#!/usr/bin/env bash
# Copies the source tree SRC into DEST, less the files that LIST names (left-out.txt: one path under SRC a line,
# then its reason; blank lines and lines starting with # are skipped). javac, kotlinc and kapt compile DEST.
set -euo pipefail
src=$1 list=$2 dest=$3
rm -rf "$dest"; mkdir -p "$dest"
(cd "$src" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./##' | sort) > "$dest.all"
{ grep -v '^\s*\(#\|$\)' "$list" || true; } | awk '{print $1}' | sort -u > "$dest.out"
comm -23 "$dest.all" "$dest.out" > "$dest.in"
tar -C "$src" -cf - -T "$dest.in" | tar -C "$dest" -xf -
echo "sources: $(wc -l < "$dest.in") of $(wc -l < "$dest.all") files in the build, $(wc -l < "$dest.out") left out"

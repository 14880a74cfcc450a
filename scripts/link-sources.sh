#!/usr/bin/env bash
# Mirrors the folders and files under src/main/java that pom.xml lists (property brought.in)
# into target/brought-in as symbolic links, so that only those are compiled.
set -euo pipefail
cd "$(dirname "$0")/.."
out=target/brought-in
rm -rf "$out"
mkdir -p "$out"
for path in $*; do
  src="src/main/java/$path"
  [ -e "$src" ] || { echo "link-sources: no such path: $src" >&2; exit 1; }
  if [ -d "$src" ]; then
    (cd src/main/java && find "$path" -type f \( -name '*.kt' -o -name '*.java' \)) | while read -r f; do
      mkdir -p "$out/$(dirname "$f")"
      ln -sf "$PWD/src/main/java/$f" "$out/$f"
    done
  else
    mkdir -p "$out/$(dirname "$path")"
    ln -sf "$PWD/$src" "$out/$path"
  fi
done

#!/usr/bin/env bash
# app, generate-sources:
#   sources.sh <checkout root> <app build dir>
# - <build>/included-src: a link to every file under src/main/java except those that
#   build-excludes.txt names (one path a line, relative to src/main/java; '#' starts a comment).
#   kapt, kotlinc and javac read only this tree, so an excluded file stays where it is, unedited,
#   and no compiler sees it.
# - <build>/generated-sources/proto: protobuf-lite Java classes of src/main/proto/*.proto, made by
#   the protoc that maven-dependency-plugin copied for this machine (x86_64 or aarch_64).
set -euo pipefail

ROOT=$1
OUT=$2
SRC="$ROOT/src/main/java"
DEST="$OUT/included-src"

rm -rf "$DEST"
mkdir -p "$DEST"
excluded=$(sed -e 's/#.*//' -e 's/[[:space:]]*$//' "$ROOT/build-excludes.txt" | grep -v '^$' | sort -u || true)
(cd "$SRC" && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's#^\./##' | sort) \
  | comm -23 - <(printf '%s\n' "$excluded") \
  | while read -r f; do
      mkdir -p "$DEST/$(dirname "$f")"
      ln -s "$SRC/$f" "$DEST/$f"
    done

PROTO_OUT="$OUT/generated-sources/proto"
rm -rf "$PROTO_OUT"
mkdir -p "$PROTO_OUT"
if compgen -G "$ROOT/src/main/proto/*.proto" >/dev/null; then
  protoc=$(ls "$OUT"/protoc/protoc*.exe | head -n1)
  chmod +x "$protoc"
  "$protoc" --proto_path="$ROOT/src/main/proto" --java_out=lite:"$PROTO_OUT" "$ROOT"/src/main/proto/*.proto
fi

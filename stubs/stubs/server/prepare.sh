#!/usr/bin/env bash
# Prepares the stand-in backend (stubs.server.StubServer) for a run or the tests:
#   OUT/server.p12  its key and certificate, valid for every name in hosts.txt
#   OUT/trust.p12   a trust store holding that certificate (javax.net.ssl.trustStore of the test JVM)
#   OUT/hosts       the names on 127.0.0.1, in hosts-file form (jdk.net.hosts.file of the test JVM,
#                   or lines for /etc/hosts)
# Usage: stubs/stubs/server/prepare.sh [OUT]   (default target/stub-tls)
set -euo pipefail
here="$(cd "$(dirname "$0")" && pwd)"
out="${1:-target/stub-tls}"
mkdir -p "$out"
names="$(grep -v '^#' "$here/hosts.txt" | grep .)"
{ echo "127.0.0.1 localhost"; for n in $names; do echo "127.0.0.1 $n"; done; } > "$out/hosts"
[ -f "$out/server.p12" ] && [ -f "$out/trust.p12" ] && exit 0
rm -f "$out/server.p12" "$out/trust.p12" "$out/server.crt"
san="$(echo "$names" | sed 's/^/dns:/' | paste -sd, -),ip:127.0.0.1"
keytool -genkeypair -noprompt -alias stub -keyalg RSA -keysize 2048 -validity 3650 \
  -dname "CN=stub-backend" -ext "SAN=$san" \
  -keystore "$out/server.p12" -storetype PKCS12 -storepass changeit -keypass changeit
keytool -exportcert -rfc -alias stub -keystore "$out/server.p12" -storepass changeit -file "$out/server.crt"
keytool -importcert -noprompt -alias stub -file "$out/server.crt" \
  -keystore "$out/trust.p12" -storetype PKCS12 -storepass changeit

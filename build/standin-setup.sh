#!/usr/bin/env bash
# Makes the run settings of the backend stand-in (stubs/standin) in <build dir>/standin: key.p12 (its key and
# certificate, every name of stubs/standin/hosts.txt a SAN), trust.p12 (that certificate as a trusted entry) and
# hosts (a file for -Djdk.net.hosts.file that maps those names and localhost to the stand-in's address, the second
# argument, 127.0.0.1 unless given: builds side by side each take their own). Password: standin.
set -euo pipefail
cd "$(dirname "$0")/.."
list=stubs/standin/hosts.txt
out=${1:-target}/standin
address=${2:-127.0.0.1}
if [ "$out/hosts" -nt "$list" ] && [ "$out/hosts" -nt "$0" ] && grep -q "^$address " "$out/hosts"; then
    exit 0
fi
mkdir -p "$out"
rm -f "$out/key.p12" "$out/trust.p12" "$out/standin.crt" "$out/hosts"
names=$(grep -v '^#' "$list" | grep .)
san=$(printf 'dns:%s\n' $names | paste -sd,)
keytool -genkeypair -alias standin -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=backend stand-in" \
    -ext "SAN=$san" -storetype PKCS12 -keystore "$out/key.p12" -storepass standin -keypass standin
keytool -exportcert -rfc -alias standin -keystore "$out/key.p12" -storepass standin -file "$out/standin.crt"
keytool -importcert -noprompt -alias standin -file "$out/standin.crt" -storetype PKCS12 \
    -keystore "$out/trust.p12" -storepass standin
{ echo "$address localhost"; printf "$address %s\n" $names; } > "$out/hosts"

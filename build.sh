#!/bin/sh
# Links res/ at the ids of R.java, then runs the tests under Robolectric.
set -e
mvn -q test-compile
cd target
awk '/class/{t=$5}/int/{printf "com.ralnerex.science10914:%s/%s = 0x%x\n",t,$4,$6}' ../src/main/java/*/*/*/R.java >ids
aapt2 compile --dir ../src/main/res -o res.zip
aapt2 link -I ~/.m2/repository/org/robolectric/android-all/14*/*.jar --manifest ../src/main/AndroidManifest.xml --stable-ids ids -o res.apk res.zip
unzip -qo ~/.m2/repository/androidx/test/monitor/*/*.aar classes.jar
unzip -qo classes.jar -d test-classes
mvn -f .. test

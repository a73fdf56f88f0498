#!/bin/sh -e
mvn -q dependency:copy-dependencies -DincludeArtifactIds=android-all,monitor -DoutputDirectory=target
cd target
unzip -qo monitor-*.aar classes.jar
unzip -qo classes.jar -d test-classes
mkdir -p res/values
awk -F '[ ;]+' 'BEGIN { print "<resources>" } /class/ { t = $6 } / int / { if (t == "id") print "<item type=\"id\" name=\"" $5 "\" />"
    print "<public type=\"" t "\" name=\"" $5 "\" id=\"" $7 "\" />" } END { print "</resources>" }' ../src/main/java/com/lorbelix/geography103735/R.java >res/values/public.xml
aapt package -f -M ../src/main/AndroidManifest.xml -S ../src/main/res -S res --auto-add-overlay -I android-all-*.jar -F app.ap_
cd ..
mvn test "$@"

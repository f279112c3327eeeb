set -e
mvn -q compile dependency:copy-dependencies
rm -rf target/dropbox
up() { node stubs/dropbox.js java @stubs/jvm -cp 'target/classes:target/dependency/*' pl.zalnolor.dropboxuploader.DropboxUploader "$@"; }
up test-token pom.xml | grep -x 'Test User'
cmp pom.xml target/dropbox/pom.xml
up bad missing 2>&1 | grep -q InvalidAccessToken

/*
 * Command-line tool that authenticates to Dropbox with an access token, prints the account's
 * display name, then uploads one local file into the Dropbox root under its own file name.
 */
package pl.zalnolor.dropboxuploader;

import com.dropbox.core.DbxException;
import com.dropbox.core.DbxRequestConfig;
import com.dropbox.core.v2.DbxClientV2;
import com.dropbox.core.v2.users.FullAccount;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Path;
import java.nio.file.Paths;

public class DropboxUploader {

    public static void main(String[] args) throws DbxException, IOException {

        // The token (first argument) and the file path (second) are both required; any further
        // arguments are ignored.
        if (args.length < 2) {
            System.err.println("No params, access token needed and file needed");
            System.exit(1);
        }
        final String accessToken = args[0];
        final Path path = Paths.get(args[1]);

        DbxRequestConfig config = new DbxRequestConfig("sample-backuper");
        DbxClientV2 client = new DbxClientV2(config, accessToken);

        // Fetching the account first makes a bad token fail with a DbxException before the file is
        // opened.
        FullAccount account = client.users().getCurrentAccount();
        System.out.println(account.getName().getDisplayName());

        // Upload the given file to the Dropbox root folder
        try (InputStream in = new FileInputStream(path.toFile())) {
            // Only the last path element is kept, so /tmp/a/report.txt is uploaded as /report.txt.
            client.files().uploadBuilder("/" + path.getFileName())
                .uploadAndFinish(in);
        }
    }
}

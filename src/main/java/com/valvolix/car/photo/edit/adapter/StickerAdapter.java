/*
 * Lists online sticker packs in a grid and, on a tap, either offers a pack for download or shows
 * the sticker files already on the device. A download goes through Downloader, which shows a
 * spinner and starts DownloadTask. The task fetches the zip into the pack folder named by the
 * static stickerFolder, Unzipper extracts it there and deletes the zip, and onPostExecute then
 * shows showStickerList on the same dialog. The adapter's fileName must be set before a Downloader
 * is made, since the task names the zip after it; directory and downloadFile are shared with the
 * task, and a null downloadFile afterwards marks failure.
 */
package com.valvolix.car.photo.edit.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Environment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;

import com.valvolix.car.photo.edit.Class.AppConstants;
import com.valvolix.car.photo.edit.Class.BackgroundItem;
import com.valvolix.car.photo.edit.Class.ItemClickTouchListener;
import com.valvolix.car.photo.edit.R;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class StickerAdapter extends BaseAdapter {

    /**
     * Pack subfolder appended as is to the app's sticker directory; DownloadTask and
     * showStickerList both read it, and nothing in this class assigns it, so it must be set before
     * either runs.
     */
    public static String stickerFolder;

    /**
     * Shared with the inner classes: DownloadTask points it at the sticker and pack folders, then
     * unzip reuses it for the zip it deletes.
     */
    File directory = null;

    /**
     * The downloaded zip; DownloadTask sets it to null on any failure, and onPostExecute reads
     * null as failure and anything else as success.
     */
    File downloadFile = null;

    /**
     * Name the zip is saved as, set by DownloadClickListener2 before it creates a Downloader; for
     * .../packs/cars.zip it is cars, with no extension.
     */
    String fileName;
    Activity activity;
    ArrayList<BackgroundItem> stickers;
    LayoutInflater inflater;


    /**
     * Despite its name, reports only whether external storage is mounted with read and write
     * access.
     */
    public class NetworkChecker {
        public NetworkChecker() {
        }

        public boolean isSdCardMounted() {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                return true;
            }
            return false;
        }
    }

    public class Unzipper {
        public Unzipper() {
        }

        /**
         * Extracts zip zipPath into folder targetPath, then deletes the zip. Example: with
         * targetPath /s/cars, entry a.png goes to /s/cars/a.png, while ../b.png resolves to
         * /s/b.png and is skipped.
         */
        public void unzip(String zipPath, String targetPath) throws IOException {
            File file = new File(targetPath);
            // mkdir creates only the last level, so the parent of targetPath must already exist.
            if (!file.exists()) {
                file.mkdir();
            }
            // An exception closes the stream too.
            try (ZipInputStream zipInputStream = new ZipInputStream(new FileInputStream(zipPath))) {
                while (true) {
                    ZipEntry nextEntry = zipInputStream.getNextEntry();
                    if (nextEntry != null) {
                        // Entry names may hold folders, e.g. sub/a.png gives targetPath/sub/a.png;
                        // writeEntry creates no parents, so the sub directory entry must come
                        // first or FileOutputStream throws.
                        String entryPath = targetPath + File.separator + nextEntry.getName();
                        // Skip entries that would be written outside the target folder
                        if (!new File(entryPath).getCanonicalPath().startsWith(file.getCanonicalPath() + File.separator)) {
                            zipInputStream.closeEntry();
                            continue;
                        }
                        if (nextEntry.isDirectory()) {
                            // mkdir makes one level, relying on parent directory entries having
                            // come earlier.
                            new File(entryPath).mkdir();
                        } else {
                            writeEntry(zipInputStream, entryPath);
                        }
                        zipInputStream.closeEntry();
                    } else {
                        // The zip is closed before it is deleted; the later try-with-resources
                        // close then does nothing more.
                        zipInputStream.close();
                        // directory now holds the zip file, not a folder; delete's result isn't
                        // checked.
                        StickerAdapter.this.directory = new File(zipPath);
                        StickerAdapter.this.directory.delete();
                        return;
                    }
                }
            }
        }

        /**
         * Copies the current entry in 4096-byte chunks. read returns -1 at the end of the entry,
         * not the end of the archive. Only the output stream is closed here, also on an exception;
         * the caller closes the entry.
         */
        private void writeEntry(ZipInputStream zipInputStream, String path) throws IOException {
            try (BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(path))) {
                byte[] buffer = new byte[4096];
                while (true) {
                    int read = zipInputStream.read(buffer);
                    if (read != -1) {
                        bufferedOutputStream.write(buffer, 0, read);
                    } else {
                        return;
                    }
                }
            }
        }
    }

    /**
     * Creating one shows a spinner that back can't dismiss and starts DownloadTask at once; it
     * must be created on the UI thread, since it shows a dialog and calls AsyncTask.execute.
     */
    public class Downloader {
        Context context;
        ProgressDialog progressDialog;
        private String tag = "";
        private String url = "";

        public Downloader(Context context, String url, Dialog dialog) {
            this.context = context;
            this.url = url;
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("Please Wait...");
            progressDialog.setIndeterminate(true);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.show();
            progressDialog.setCancelable(false);
            new DownloadTask(dialog, progressDialog).execute();
        }

        /**
         * Network and file work run on a worker thread, then onPostExecute updates the dialogs on
         * the UI thread. It reads the adapter's stickerFolder and fileName and writes directory
         * and downloadFile.
         */
        private class DownloadTask extends AsyncTask<Void, Void, Void> {

            /**
             * The pack dialog, reused for the sticker list after a download.
             */
            Dialog dialog;

            ProgressDialog progress;

            public DownloadTask(Dialog dialog, ProgressDialog progressDialog) {
                this.dialog = dialog;
                progress = progressDialog;
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected void onPostExecute(Void result) {
                super.onPostExecute(result);
                // Runs after success and failure alike. The spinner goes; after a failure the user
                // is told and the download dialog stays, else it switches to a list of whatever
                // the folder holds.
                progress.dismiss();
                if (downloadFile == null) {
                    Toast.makeText(context, "Download Failed. Try Again!!!", Toast.LENGTH_SHORT).show();
                    return;
                }
                showStickerList(dialog);
            }

            @Override
            protected Void doInBackground(Void... voidArr) {
                try {
                    HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(url).openConnection();
                    httpURLConnection.setRequestMethod("GET");
                    httpURLConnection.connect();
                    // The status isn't checked here; for an error status getInputStream throws
                    // below, and the outer catch marks the download failed.
                    httpURLConnection.getResponseCode();
                    // When storage isn't mounted directory keeps its last value; on a first
                    // download that is null, the exists call throws, and the outer catch marks the
                    // download failed.
                    if (new NetworkChecker().isSdCardMounted()) {
                        // The base sticker folder, with the app folder above it for a new user, is
                        // made before the pack folder, because mkdir creates one level at a time.
                        directory = new File(Environment.getExternalStorageDirectory() + "/" + context.getString(R.string.app_name) + AppConstants.stickerDir);
                    }
                    if (!directory.exists()) {
                        directory.mkdirs();
                    }
                    // Now the pack folder; mkdir suffices because the lines above made its parent.
                    directory = new File(Environment.getExternalStorageDirectory() + "/" + context.getString(R.string.app_name) + AppConstants.stickerDir + stickerFolder);
                    if (!directory.exists()) {
                        directory.mkdir();
                    }
                    // The zip is saved inside the folder it will be extracted into, under
                    // fileName.
                    downloadFile = new File(directory, fileName);
                    // An existing file is kept here and truncated when the stream below opens it.
                    if (!downloadFile.exists()) {
                        downloadFile.createNewFile();
                    }
                    // Both streams are closed and the connection let go, also on an exception.
                    try (FileOutputStream fileOutputStream = new FileOutputStream(downloadFile);
                         InputStream inputStream = httpURLConnection.getInputStream()) {
                        // Copies in 1024-byte chunks; read returns -1 only at the end of the
                        // stream.
                        byte[] buffer = new byte[1024];
                        while (true) {
                            int read = inputStream.read(buffer);
                            if (read == -1) {
                                break;
                            }
                            fileOutputStream.write(buffer, 0, read);
                        }
                    } finally {
                        httpURLConnection.disconnect();
                    }
                    Unzipper unzipper = new Unzipper();
                    try {
                        // The first path is downloadFile's, rebuilt with '/'; the second is the
                        // pack folder, so the stickers land beside the zip, which unzip then
                        // deletes.
                        unzipper.unzip(Environment.getExternalStorageDirectory() + "/" + context.getString(R.string.app_name) + AppConstants.stickerDir + stickerFolder + "/" + fileName, Environment.getExternalStorageDirectory() + "/" + context.getString(R.string.app_name) + AppConstants.stickerDir + stickerFolder);
                        return null;
                    } catch (IOException e) {
                        e.printStackTrace();
                        // A failed unzip is a failed download too.
                        downloadFile = null;
                        return null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any failure before unzipping clears downloadFile, and onPostExecute tells
                    // the user.
                    downloadFile = null;
                }
                return null;
            }
        }
    }

    public StickerAdapter(Activity activity, ArrayList<BackgroundItem> stickers) {
        this.activity = activity;
        this.stickers = stickers;
        inflater = LayoutInflater.from(activity);
    }

    // Shows the download dialog, or the sticker list when the folder already exists
    final void showSticker(String folderName, int position) {
        File file = new File(Environment.getExternalStorageDirectory() + "/" + activity.getString(R.string.app_name) + AppConstants.stickerDir + folderName);
        Dialog dialog = new Dialog(activity);
        if (!file.exists()) {
            // A transparent window, so only the inflated layout is visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            View inflate = activity.getLayoutInflater().inflate(R.layout.carphoto_palldium_sticker_download_dialog, null, false);
            dialog.setContentView(inflate);
            ImageView imageView = (ImageView) inflate.findViewById(R.id.img);
            TextView textView = (TextView) inflate.findViewById(R.id.txt);
            Button button = (Button) inflate.findViewById(R.id.btn_download);
            textView.setText(stickers.get(position).getName());
            Picasso.with(activity).load(stickers.get(position).getPreviewUrl()).into(imageView);
            String name = stickers.get(position).getName();
            // The listener gets the pack name's last '/' segment, e.g. packs/Cars gives Cars, or
            // the whole name when it has no '/'; ImageSaver names the thumbnail after it.
            button.setOnClickListener(new DownloadClickListener2(this, position, dialog, name.substring(name.lastIndexOf('/') + 1)));
            dialog.show();
        } else {
            // This lists stickerFolder, not folderName.
            showStickerList(dialog);
        }
    }

    /**
     * Replaces the dialog's content with a 4-column grid of the file names in the pack folder,
     * then shows it; tapping a name opens the editor through StickerClickListener. Serves both a
     * fresh dialog and the download dialog after a download.
     */
    public void showStickerList(Dialog dialog) {
        View inflate = activity.getLayoutInflater().inflate(R.layout.carphoto_palldium_rowlayout1, null, false);
        dialog.setContentView(inflate);
        ArrayList arrayList = new ArrayList();
        RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.recycler);
        File file = new File(Environment.getExternalStorageDirectory() + "/" + activity.getString(R.string.app_name) + AppConstants.stickerDir + stickerFolder + "/");
        // Makes sure the folder and those above it exist, so an empty pack shows as an empty grid.
        file.mkdirs();
        // File names only, in no guaranteed order; the grid and the click listener share
        // arrayList, so a position names the same file in both.
        String[] names = file.list();
        // The adapter wraps arrayList while it is still empty; the notify calls below make it show
        // the names added next.
        StickerFileAdapter stickerFileAdapter = new StickerFileAdapter(activity, arrayList, file.getAbsolutePath());
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 4));
        recyclerView.setAdapter(stickerFileAdapter);
        for (String add : names) {
            arrayList.add(add);
        }
        // Notifies once per name; for an empty folder it never notifies and the grid stays empty.
        for (int i = 0; i < arrayList.size(); i++) {
            stickerFileAdapter.notifyDataSetChanged();
        }
        recyclerView.addOnItemTouchListener(new ItemClickTouchListener(activity, recyclerView, new StickerClickListener(this, file, arrayList, dialog)));
        dialog.show();
    }

    @Override
    public int getCount() {
        return stickers.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // A new cell is inflated on every call; the recycled view passed in isn't used.
        View inflate = inflater.inflate(R.layout.carphoto_palldium_online_grid_adpter_item, null);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.homeimage);
        TextView textView = (TextView) inflate.findViewById(R.id.video_nm);
        Picasso.with(activity).load(stickers.get(position).getThumbUrl()).into(imageView);
        textView.setText(stickers.get(position).getName());
        // Only a tap on the thumbnail reacts, passing this adapter and the position to
        // SelectionClickListener.
        imageView.setOnClickListener(new SelectionClickListener(this, position));
        return inflate;
    }
}

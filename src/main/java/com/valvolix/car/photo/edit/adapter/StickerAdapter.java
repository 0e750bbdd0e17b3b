package com.valvolix.car.photo.edit.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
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

/**
 * Grid of online sticker packs. stickerFolder is static and must name the pack folder before a
 * download or list is shown, because every path below is built from it.
 */
public class StickerAdapter extends BaseAdapter {

    public static String stickerFolder;

    File directory = null;

    File downloadFile = null;

    /**
     * Zip name without its extension for the current download. DownloadClickListener2 sets it
     * before creating a Downloader.
     */
    String fileName;
    Activity activity;
    ArrayList<BackgroundItem> stickers;
    LayoutInflater inflater;


    public class NetworkChecker {
        public NetworkChecker() {
        }

        public boolean isSdCardMounted() {
            // "mounted" is the value of Environment.MEDIA_MOUNTED.
            if (Environment.getExternalStorageState().equals("mounted")) {
                return true;
            }
            return false;
        }
    }

    public class Unzipper {
        public Unzipper() {
        }

        /**
         * Extracts zip str into folder str2, then deletes the zip. Example: with str2 /s/cars,
         * entry a.png goes to /s/cars/a.png, while ../b.png resolves to /s/b.png and is skipped.
         */
        public void unzip(String str, String str2) throws IOException {
            File file = new File(str2);
            // mkdir creates only the last level, so the parent of str2 must already exist.
            if (!file.exists()) {
                file.mkdir();
            }
            // An exception closes the stream too.
            try (ZipInputStream zipInputStream = new ZipInputStream(new FileInputStream(str))) {
                while (true) {
                    ZipEntry nextEntry = zipInputStream.getNextEntry();
                    if (nextEntry != null) {
                        String str3 = str2 + File.separator + nextEntry.getName();
                        // Skip entries that would be written outside the target folder
                        if (!new File(str3).getCanonicalPath().startsWith(file.getCanonicalPath() + File.separator)) {
                            zipInputStream.closeEntry();
                            continue;
                        }
                        // Directory entries get their folder made. A file entry needs its folder
                        // to exist first, because writeEntry creates no parents.
                        if (nextEntry.isDirectory()) {
                            new File(str3).mkdir();
                        } else {
                            writeEntry(zipInputStream, str3);
                        }
                        zipInputStream.closeEntry();
                    } else {
                        // The zip is removed only after every entry has been read. An exception
                        // earlier leaves it in place.
                        zipInputStream.close();
                        StickerAdapter.this.directory = new File(str);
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
        private void writeEntry(ZipInputStream zipInputStream, String str) throws IOException {
            try (BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(str))) {
                byte[] bArr = new byte[4096];
                while (true) {
                    int read = zipInputStream.read(bArr);
                    if (read != -1) {
                        bufferedOutputStream.write(bArr, 0, read);
                    } else {
                        return;
                    }
                }
            }
        }
    }

    public class Downloader {
        Context context;
        ProgressDialog progressDialog;
        private String tag = "";
        private String url = "";

        /**
         * Constructing a Downloader shows a non-cancelable spinner and starts the download at
         * once, so the caller keeps no reference.
         */
        public Downloader(Context context2, String str, Dialog dialog) {
            context = context2;
            url = str;
            progressDialog = new ProgressDialog(context2);
            progressDialog.setMessage("Please Wait...");
            progressDialog.setIndeterminate(true);
            // Style 0 is ProgressDialog.STYLE_SPINNER.
            progressDialog.setProgressStyle(0);
            progressDialog.show();
            progressDialog.setCancelable(false);
            new DownloadTask(dialog, progressDialog).execute(new Void[0]);
        }

        private class DownloadTask extends AsyncTask<Void, Void, Void> {

            Dialog dialog;

            ProgressDialog progress;

            public DownloadTask(Dialog dialog2, ProgressDialog progressDialog) {
                dialog = dialog2;
                progress = progressDialog;
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected void onPostExecute(Void voidR) {
                super.onPostExecute(voidR);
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
                    httpURLConnection.getResponseCode();
                    if (new NetworkChecker().isSdCardMounted()) {
                        // The base sticker folder, with the app folder above it for a new user, is
                        // made before the pack folder, because mkdir creates one level at a time.
                        directory = new File(Environment.getExternalStorageDirectory() + "/" + context.getString(R.string.app_name) + AppConstants.stickerDir);
                    }
                    if (!directory.exists()) {
                        directory.mkdirs();
                    }
                    directory = new File(Environment.getExternalStorageDirectory() + "/" + context.getString(R.string.app_name) + AppConstants.stickerDir + stickerFolder);
                    if (!directory.exists()) {
                        directory.mkdir();
                    }
                    // Saved under the name without extension, e.g. cars. FileOutputStream below
                    // truncates any earlier copy.
                    downloadFile = new File(directory, fileName);
                    if (!downloadFile.exists()) {
                        downloadFile.createNewFile();
                    }
                    // Both streams are closed and the connection let go, also on an exception.
                    try (FileOutputStream fileOutputStream = new FileOutputStream(downloadFile);
                         InputStream inputStream = httpURLConnection.getInputStream()) {
                        byte[] bArr = new byte[1024];
                        while (true) {
                            int read = inputStream.read(bArr);
                            if (read == -1) {
                                break;
                            }
                            fileOutputStream.write(bArr, 0, read);
                        }
                    } finally {
                        httpURLConnection.disconnect();
                    }
                    Unzipper unzipper = new Unzipper();
                    try {
                        // Extracts into the pack folder that also holds the zip. The zip is
                        // deleted afterwards.
                        unzipper.unzip(Environment.getExternalStorageDirectory() + "/" + context.getString(R.string.app_name) + AppConstants.stickerDir + stickerFolder + "/" + fileName, Environment.getExternalStorageDirectory() + "/" + context.getString(R.string.app_name) + AppConstants.stickerDir + stickerFolder);
                        return null;
                    } catch (IOException e) {
                        e.printStackTrace();
                        // A failed unzip is a failed download too.
                        downloadFile = null;
                        return null;
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                    // Any failure before unzipping clears downloadFile, and onPostExecute tells
                    // the user.
                    downloadFile = null;
                }
                return null;
            }
        }
    }

    public StickerAdapter(Activity activity2, ArrayList<BackgroundItem> arrayList) {
        activity = activity2;
        stickers = arrayList;
        inflater = LayoutInflater.from(activity2);
    }

    // Shows the download dialog, or the sticker list when the folder already exists
    final void showSticker(String str, int i) {
        File file = new File(Environment.getExternalStorageDirectory() + "/" + activity.getString(R.string.app_name) + AppConstants.stickerDir + str);
        Dialog dialog = new Dialog(activity);
        if (!file.exists()) {
            // ColorDrawable(0) is fully transparent, so only the inflated layout is visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            View inflate = activity.getLayoutInflater().inflate(R.layout.carphoto_palldium_sticker_download_dialog, null, false);
            dialog.setContentView(inflate);
            ImageView imageView = (ImageView) inflate.findViewById(R.id.img);
            TextView textView = (TextView) inflate.findViewById(R.id.txt);
            Button button = (Button) inflate.findViewById(R.id.btn_download);
            textView.setText(stickers.get(i).getName());
            Picasso.with(activity).load(stickers.get(i).getPreviewUrl()).into(imageView);
            String name = stickers.get(i).getName();
            // Takes the text after the last '/' of the name, or the whole name when there is none,
            // since -1 + 1 is 0. Example: packs/red gives red.
            button.setOnClickListener(new DownloadClickListener2(this, i, dialog, name.substring(name.lastIndexOf(47) + 1)));
            dialog.show();
        } else {
            // This lists stickerFolder, not str.
            showStickerList(dialog);
        }
    }

    /**
     * Replaces the dialog's content with a 4-column grid of the files in the stickerFolder pack.
     */
    public void showStickerList(Dialog dialog) {
        View inflate = activity.getLayoutInflater().inflate(R.layout.carphoto_palldium_rowlayout1, null, false);
        dialog.setContentView(inflate);
        ArrayList arrayList = new ArrayList();
        RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.recycler);
        File file = new File(Environment.getExternalStorageDirectory() + "/" + activity.getString(R.string.app_name) + AppConstants.stickerDir + stickerFolder + "/");
        // Makes sure the folder and those above it exist, so an empty pack shows as an empty grid.
        file.mkdirs();
        ArrayList arrayList2 = new ArrayList();
        // File.list() guarantees no order. The grid adapter and the click listener share
        // arrayList, so positions stay in step.
        String[] names = file.list();
        StickerFileAdapter stickerFileAdapter = new StickerFileAdapter(activity, arrayList, file.getAbsolutePath());
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 4));
        recyclerView.setAdapter(stickerFileAdapter);
        for (String add : names) {
            arrayList.add(add);
        }
        for (int i = 0; i < arrayList.size(); i++) {
            arrayList2.add(Integer.valueOf(i));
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
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View inflate = inflater.inflate(R.layout.carphoto_palldium_online_grid_adpter_item, null);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.homeimage);
        TextView textView = (TextView) inflate.findViewById(R.id.video_nm);
        Picasso.with(activity).load(stickers.get(i).getThumbUrl()).into(imageView);
        textView.setText(stickers.get(i).getName());
        imageView.setOnClickListener(new SelectionClickListener(this, i));
        return inflate;
    }
}

/*
 * Shows toasts and the app's small dialogs: a loading dialog, a call prompt, a date picker and an
 * exit prompt. It also saves a bitmap as a JPEG and makes it show up in the gallery. Toasts use
 * the application context, while dialogs need the Activity context they are given. The exit prompt
 * closes screens through IActivityManager.
 */
package yd.view.sz.tools;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;
import java.util.Locale;

import yd.view.sz.MyApplication;
import yd.view.sz.main.IActivityManager;

/**
 * Toasts and the app's small dialogs. The toasts take the Application as their context, so they
 * can be shown from anywhere.
 */
public class ViewInject {
    /** The clinic's phone number that the call dialog dials (a placeholder: the code names none). */
    public static final String TEL = "000-00000000";

    /**
     * Like any Toast, this must be called from a thread with a Looper, normally the main thread.
     */
    public static void toast(String msg) {
        Toast.makeText(MyApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void longToast(String msg) {
        Toast.makeText(MyApplication.getInstance(), msg, Toast.LENGTH_LONG).show();
    }

    /** A "loading" dialog, already showing; the caller dismisses it when its request is done. */
    public static ProgressDialog getProgress(Context context) {
        // Dismissing is the caller's job; the dialog is not cancelled by a touch outside it,
        // though the back key can still cancel it.
        ProgressDialog pd = new ProgressDialog(context);
        pd.setMessage("加载中...");
        pd.setCanceledOnTouchOutside(false);
        pd.show();
        return pd;
    }

    /** Asks whether to call the clinic, then opens the dialler with its number. */
    public static void getDialogView(final Context context) {
        new AlertDialog.Builder(context)
                .setTitle("拨打电话")
                .setMessage("是否拨打 " + TEL + " ?")
                .setPositiveButton("拨打", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // ACTION_DIAL only opens the dialler with the number filled in, so no
                        // call-phone permission is needed.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + TEL));
                        context.startActivity(intent);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /** A date picker starting on today; the chosen date goes into text as yyyy-MM-dd. */
    public static void getDateDialog(Context context, final TextView text) {
        Calendar c = Calendar.getInstance();
        new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                // The picker's month starts at 0, hence the +1; %02d pads, so month index 0 and
                // day 5 give "-01-05".
                text.setText(String.format(Locale.CHINA, "%d-%02d-%02d", year, month + 1, day));
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }

    /** Asks whether to leave; yes closes every open screen of the app. */
    public static void getExitDialog(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("退出")
                .setMessage("确定要退出吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Finishes every other screen first, then every screen of this class.
                        IActivityManager.create().finishOthersActivity(activity.getClass());
                        IActivityManager.create().finishActivity(activity.getClass());
                        // Also covers an activity that was never added to the stack, so the asking
                        // screen always closes.
                        activity.finish();
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * Saves bitmap as a JPEG under the external storage directory, adds it to the gallery, says
     * where, and returns it as "file://" + path ("" when it could not be written).
     */
    public static String saveImageToGallery(Context context, Bitmap bitmap) {
        // Falls back to the app's external files folder, then to its internal files folder, when
        // there is no external storage root.
        File root = Environment.getExternalStorageDirectory();
        if (root == null) {
            root = context.getExternalFilesDir(null);
        }
        if (root == null) {
            root = context.getFilesDir();
        }
        File dir = new File(root, "ydsz");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Named by the current millisecond, so two saves in the same millisecond would write to
        // the same file.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(dir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // Quality 100 is the highest JPEG quality.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
            toast("图片保存失败");
            return "";
        }
        try {
            // The file must be fully written first, because this reads it back from its path.
            MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), fileName, null);
        } catch (Exception e) {
            // No media store to copy into: the scan below still shows the file in the gallery.
        }
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        toast("图片已保存到 " + file.getAbsolutePath());
        return "file://" + file.getAbsolutePath();
    }
}

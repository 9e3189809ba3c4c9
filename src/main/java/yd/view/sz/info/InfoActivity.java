/*
 * Shows a member's profile and lets them replace the avatar. On every resume the member id from
 * the launching intent drives a fetch of user info as JSON; the parsed fields fill the text views,
 * and the nickname and email are kept for the edit screen. Picking an avatar chains three activity
 * results: gallery (101) or camera (100) both lead to a crop request (102). The cropped bitmap is
 * then saved, displayed and uploaded as a multipart POST under the same id. The other rows open
 * edit screens, and exit overwrites the stored mid before finishing.
 */
package yd.view.sz.info;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.litesuits.http.LiteHttp;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.AbstractRequest;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.content.multi.FilePart;
import com.litesuits.http.request.content.multi.MultipartBody;
import com.litesuits.http.request.content.multi.StringPart;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

import yd.view.sz.R;
import yd.view.sz.bean.Userbean;
import yd.view.sz.main.IBaseActivity;
import yd.view.sz.tools.GsonUtils;
import yd.view.sz.tools.PreferenceHelper;
import yd.view.sz.tools.ViewInject;

public class InfoActivity extends IBaseActivity implements View.OnClickListener {
    private TextView head;
    private SimpleDraweeView tx;
    private TextView name, tel, email, shenfen, card;
    private Button exit;
    private ProgressDialog pd;
    private LiteHttp lite;
    LinearLayout ly1, ly2, ly3, ly4, ly5, ly6;
    String  nc, youxiang;
    String msg = "";
    String[] items = new String[]{"相册", "相机"};
    String  imguri;
    Uri uri1, uri;
    String fileName;
    File ff;
    String id;

    /**
     * Shared by every avatar upload; it only prints response info, so the user sees no result of
     * an upload and the progress callback is empty.
     */
    HttpListener uploadListener = new HttpListener<String>(true, false, true) {
        @Override
        public void onSuccess(String s, Response<String> response) {
            response.printInfo();
        }

        @Override
        public void onUploading(AbstractRequest<String> request, long total, long len) {
        }

        @Override
        public void onFailure(HttpException e, Response<String> response) {
            response.printInfo();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results skip the switch and go straight to the super call.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Camera result: the photo was written to the file uri stored when the dialog
                // launched the camera, so that field is cropped and data is not read.
                case 100:
                    startPhotoZoom(uri);
                    break;
                // Gallery result: the picked image's uri comes from the returned intent.
                case 101:
                    startPhotoZoom(data.getData());
                    break;
                case 102:
                    if (data != null && !"".equals(data)) {
                        // The crop screen returns the bitmap under "data" because startPhotoZoom
                        // asked for return-data.
                        Bitmap photo = data.getParcelableExtra("data");

                        String path = ViewInject.saveImageToGallery(this, photo);
                        tx.setImageURI(Uri.parse(path));
                        send_tx(id, path.replace("file://", ""));
                        break;
                    }
                    // With no data the method returns here, so the super call below is not reached
                    // for this case.
                    return;
                default:
                    break;
            }


        }

        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void initWidget() {
        setContentView(R.layout.info);
        init();
    }

    public void init() {
       // One client is shared by getInfo and send_tx for the life of the activity.
       lite =LiteHttp.newApacheHttpClient(null);

        ly1 = (LinearLayout) findViewById(R.id.info_ly1);
        ly2 = (LinearLayout) findViewById(R.id.info_ly2);
        ly3 = (LinearLayout) findViewById(R.id.info_ly3);
        ly4 = (LinearLayout) findViewById(R.id.info_ly4);
        ly5 = (LinearLayout) findViewById(R.id.info_ly5);
        ly6 = (LinearLayout) findViewById(R.id.info_ly6);

        tx = (SimpleDraweeView) findViewById(R.id.info_img_tx);
        name = (TextView) findViewById(R.id.info_nc);
        tel = (TextView) findViewById(R.id.info_tel);
        email = (TextView) findViewById(R.id.info_email);
        shenfen = (TextView) findViewById(R.id.info_shenfen);
        card = (TextView) findViewById(R.id.info_card);

        exit = (Button) findViewById(R.id.info_exit);
        head = (TextView) findViewById(R.id.head_text_name);
        head.setText("个人信息");

        exit.setOnClickListener(this);
        ly1.setOnClickListener(this);
        ly2.setOnClickListener(this);
        ly3.setOnClickListener(this);
        ly4.setOnClickListener(this);
        ly5.setOnClickListener(this);
        ly6.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.info_ly1:
                new AlertDialog.Builder(this)
                        .setTitle("选择图片来源")
                        .setItems(items, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Index 0 is the first entry of items (gallery); any other index
                                // takes the camera branch.
                                if (which == 0) {
                                    Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                                    i.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                                    startActivityForResult(Intent.createChooser(i, "选择图片"), 101);
                                } else {
                                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                    //拼装路径字符串+拍照生成的图片名称
                                    fileName = String.valueOf(System.currentTimeMillis()) + ".jpg";
                                    // The capture target lives in the app's external files
                                    // directory, and uri is kept in a field so request code 100
                                    // can find the file afterwards.
                                    ff = getExternalFilesDir(null);
                                    uri = Uri.fromFile(new File(ff, fileName));
                                    intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                                    startActivityForResult(intent, 100);
                                }
                            }

                        })
                        .create()
                        .show();
                break;
            case R.id.info_ly2:
                // nc and youxiang are only set once getInfo succeeds; before that these extras are
                // null.
                startActivity(new Intent(InfoActivity.this, EditInfo.class).putExtra("flag", "2").putExtra("nc", nc));
                break;
            case R.id.info_ly3:
                startActivity(new Intent(InfoActivity.this, EditPhone.class));
                break;
            case R.id.info_ly4:
                startActivity(new Intent(InfoActivity.this, EditInfo.class).putExtra("flag", "4").putExtra("yx", youxiang));
                break;
            case R.id.info_ly5:
                startActivity(new Intent(InfoActivity.this, Editshenfen.class));
                break;
            case R.id.info_ly6:
                startActivity(new Intent(InfoActivity.this, EditPwd.class));
                break;
            case R.id.info_exit:
                // Writes "0" as the stored mid under "denglu" and then closes the screen.
                PreferenceHelper.write(this,"denglu","mid","0");
                finish();
                break;
        }
    }

    private void getInfo(String mid) {
        // pd is dismissed on both success and failure, so the dialog never outlives the request.
        pd = ViewInject.getProgress(this);
        StringRequest req = new StringRequest("http://wap.member.example/member/appdata.php");
        req.setMethod(HttpMethods.Get);
        req.addUrlParam("doa", "getuserinfo");
        req.addUrlParam("mid", mid);

        req.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String s, Response<String> response) {
                try {
                    // A malformed reply or a null bean throws inside the try and produces a toast;
                    // the dismissal sits after the try, so it runs either way.
                    Userbean ub = GsonUtils.getSingleBean(s, Userbean.class);
                    nc = ub.getNickname();
                    youxiang = ub.getEmail();
                    name.setText(ub.getNickname());
                    tel.setText(ub.getTel());
                    email.setText(ub.getEmail());
                    // Name, sex and address share one line, separated by three spaces.
                    shenfen.setText(ub.getTruename() + "   " + ub.getSex() + "   " + ub.getAddr());
                    tx.setImageURI(ub.getLitpic()); // null (no avatar) shows the placeholder
                } catch (Exception e) {
                    e.printStackTrace();
                    ViewInject.toast("网络异常");
                }
                pd.dismiss();
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                // On failure the dialog closes silently, and the fields keep their previous
                // values.
                pd.dismiss();
            }
        });
        lite.executeAsync(req);

    }

    /**
     * Requests a square crop scaled to 150x150 pixels with the bitmap returned inside the result
     * intent; the result comes back under request code 102.
     */
    public void startPhotoZoom(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // 设置裁剪
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 150);
        intent.putExtra("outputY", 150);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, 102);
    }

    private void send_tx(String mid, String s) {
        // Posts to the same endpoint as getInfo, but the action is chosen by the "doa" part of the
        // multipart body instead of a URL parameter.
        StringRequest req = new StringRequest("http://wap.member.example/member/appdata.php");

        MultipartBody body = new MultipartBody();

        body.addPart(new StringPart("doa", "upfile"));
        body.addPart(new StringPart("mid", mid));

        // The image is sent as the file part "plus" with a JPEG content type, read from the path
        // saved in onActivityResult.
        body.addPart(new FilePart("plus", new File(s), "image/jpeg"));
        req.setMethod(HttpMethods.Post).setHttpListener(uploadListener).setHttpBody(body);

        lite.executeAsync(req);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reading the id and refetching on every resume makes the screen show edits made in the
        // screens opened from onClick once the user returns.
        id = getIntent().getStringExtra("mid");
        getInfo(id);
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("个人中心页面");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("个人中心页面");

    }

    /**
     * 显示裁剪之后的图片
     */
    private void getImageToView(Intent data) {
        // Sets the avatar from the "data" bitmap in the extras; when the intent carries no extras,
        // nothing changes.
        Bundle extras = data.getExtras();
        if (extras != null) {
            Bitmap photo = extras.getParcelable("data");
            Drawable drawable = new BitmapDrawable(getResources(), photo);
            tx.setImageDrawable(drawable);
        }
    }
}

/*
 * Checks the profile screen and its editors against an account made for each test. `@Before`
 * creates and signs in that account. `openInfo` starts `InfoActivity` as the mine tab does and
 * waits for the details to load. `open` clicks a row, checks which screen it starts and starts
 * that screen with the same intent. Each test then asserts both what the screens show and the
 * fields of the `Store.Account`, which the server side changes.
 */
package yd.view.sz.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static yd.view.sz.info.AccountJobTest.askCode;
import static yd.view.sz.info.AccountJobTest.mid;
import static yd.view.sz.info.AccountJobTest.newTel;
import static yd.view.sz.info.AccountJobTest.ownAccount;
import static yd.view.sz.info.AccountJobTest.type;
import static yd.view.sz.info.AccountJobTest.urls;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import backend.Store;
import yd.view.sz.JobTest;
import yd.view.sz.R;

/** The profile (InfoActivity) and its edit screens, on an account of this test's own. */
public class ProfileJobTest extends JobTest {

    /**
     * The account every test edits, and whose fields are asserted after each save.
     */
    private Store.Account a;
    /**
     * Kept so a test can drive `InfoActivity`'s lifecycle, as the avatar test does with pause and
     * resume.
     */
    private ActivityController<InfoActivity> info;

    @Before
    public void newAccount() {
        // A fresh account for each test, so one test's edits never meet another's.
        a = ownAccount();
        signIn(a.mid);
    }

    /** InfoActivity as the mine tab opens it, once the account's details show. */
    private InfoActivity openInfo() {
        // The mine tab passes the member id as "mid", and `InfoActivity` loads details for that
        // id.
        Intent i = new Intent(context(), InfoActivity.class).putExtra("mid", a.mid);
        info = Robolectric.buildActivity(InfoActivity.class, i).setup();
        TextView name = info.get().findViewById(R.id.info_nc);
        // The details arrive asynchronously, so a non-empty nickname marks the load as done.
        waitFor(() -> name.getText().length() > 0);
        return info.get();
    }

    private static String text(Activity act, int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }

    private static <T extends Activity> T open(Activity from, int id, Class<T> type) {
        click(from, id);
        Intent next = nextStarted(from);
        assertEquals(type.getName(), next.getComponent().getClassName());
        // Starts the target with the intent the click produced, so the extras the source set reach
        // it.
        return start(type, next);
    }

    @Test
    public void profileShowsDetailsAndUploadsCroppedAvatar() {
        InfoActivity act = openInfo();
        assertEquals("小王", text(act, R.id.info_nc));
        assertEquals(a.tel, text(act, R.id.info_tel));
        assertEquals(a.email, text(act, R.id.info_email));
        // The identity line joins true name, sex and city with three spaces.
        assertEquals("王五   男   广州", text(act, R.id.info_shenfen));

        // The avatar row opens a chooser, and item 0 picks from the gallery with request code 101.
        click(act, R.id.info_ly1);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        ShadowActivity sa = shadowOf(act);
        ShadowActivity.IntentForResult pick = sa.getNextStartedActivityForResult();
        assertEquals(101, pick.requestCode);
        // Returning a gallery image URI makes the activity start the crop action on it.
        sa.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        ShadowActivity.IntentForResult crop = sa.getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        // The crop hands back a bitmap in the "data" extra; a 150 by 150 red one is enough.
        Bitmap photo = Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        sa.receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        // the crop result shows at once, as a file:// URI (Fresco refuses one without a scheme)
        String saved = lastToast().replace("图片已保存到 ", "");
        SimpleDraweeView tx = act.findViewById(R.id.info_img_tx);
        assertTrue(String.valueOf(tx.getController()).contains("file://" + saved));
        // The upload runs in the background, and the server fills `litpic` once it has the file.
        waitFor(() -> !a.litpic.isEmpty());
        assertTrue(a.litpic, a.litpic.startsWith("http://wap.member.example/uploads/"));

        // A pause and resume reloads the details, after which the avatar shows the uploaded URL
        // instead of the local file.
        info.pause().resume();
        waitFor(() -> String.valueOf(tx.getController()).contains(a.litpic));
    }

    @Test
    public void editNicknameAndEmailSave() {
        EditInfo nick = open(openInfo(), R.id.info_ly2, EditInfo.class);
        assertEquals("小王", text(nick, R.id.edit_nc_et));
        // The field opens prefilled with the current nickname, and the header's menu button saves
        // it.
        type(nick, R.id.edit_nc_et, "老王");
        click(nick, R.id.head_ibtn_menu);
        waitForToast("昵称修改成功");
        assertEquals("老王", a.nickname);
        assertTrue(nick.isFinishing());

        // The email row reuses `EditInfo`. After saving it restarts `InfoActivity` with the same
        // "mid" instead of only finishing.
        EditInfo mail = open(openInfo(), R.id.info_ly4, EditInfo.class);
        assertEquals(a.email, text(mail, R.id.edit_nc_et));
        String email = "new-" + a.mid + "@example.com";
        type(mail, R.id.edit_nc_et, email);
        click(mail, R.id.head_ibtn_menu);
        waitForToast("邮箱修改成功");
        assertEquals(email, a.email);
        Intent back = nextStarted(mail);
        assertEquals(InfoActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(a.mid, back.getStringExtra("mid"));
    }

    @Test
    public void editIdentityDetails() {
        Editshenfen sf = open(openInfo(), R.id.info_ly5, Editshenfen.class);
        // The identity editor loads its values asynchronously, so typing waits until the true name
        // is there.
        waitFor(() -> text(sf, R.id.edit_shenfen_truename).equals("王五"));
        type(sf, R.id.edit_shenfen_truename, "王六");
        type(sf, R.id.edit_shenfen_addr, "深圳");
        click(sf, R.id.edit_shenfen_save);
        waitForToast("保存成功");
        assertEquals("王六", a.truename);
        // Sex is not edited, so it keeps the account's value.
        assertEquals("男", a.sex);
        assertEquals("深圳", a.addr);
    }

    @Test
    public void changePasswordChecksTheOldOne() {
        EditPwd pwd = open(openInfo(), R.id.info_ly6, EditPwd.class);
        // The fields are old password, new password and the new one repeated.
        type(pwd, R.id.edit_pwd_et1, "nope");
        type(pwd, R.id.edit_pwd_et2, "pass2");
        type(pwd, R.id.edit_pwd_et3, "pass2");
        click(pwd, R.id.head_ibtn_menu);
        waitForToast("原密码错误");
        // A wrong old password leaves the stored password as it was and keeps the screen open.
        assertEquals("pass1", a.pass);
        assertFalse(pwd.isFinishing());

        type(pwd, R.id.edit_pwd_et1, "pass1");
        // The list `urls` returns is checked below as the request URLs made while the block runs.
        List<String> urls = urls(null, () -> {
            click(pwd, R.id.head_ibtn_menu);
            waitForToast("密码修改成功");
        });
        assertEquals("pass2", a.pass);
        assertTrue(pwd.isFinishing());
        // both passwords go in the request's body, not its URL
        assertTrue(urls.toString(), urls.toString().contains("/member/appdata.php"));
        assertFalse(urls.toString(), urls.toString().contains("pass1") || urls.toString().contains("pass2"));
    }

    @Test
    public void changePhoneWithBothCodes() {
        EditPhone old = open(openInfo(), R.id.info_ly3, EditPhone.class);
        // Step one asks a code for the current number and submits it, which starts `EditNewPhone`.
        askCode(old, a.tel);
        click(old, R.id.dl_button_dx);
        // The next screen starts only after the server's reply, so the test waits for it.
        waitFor(() -> shadowOf(old).peekNextStartedActivity() != null);
        Intent next = nextStarted(old);
        assertEquals(EditNewPhone.class.getName(), next.getComponent().getClassName());

        EditNewPhone fresh = start(EditNewPhone.class, next);
        String tel = newTel();
        askCode(fresh, tel);
        click(fresh, R.id.dl_button_dx);
        // Submitting the new number's code changes the account's phone, finishes the screen and
        // returns to `InfoActivity`.
        waitFor(fresh::isFinishing);
        assertEquals(tel, a.tel);
        assertEquals(InfoActivity.class.getName(), nextStarted(fresh).getComponent().getClassName());
    }

    @Test
    public void signOut() {
        InfoActivity act = openInfo();
        click(act, R.id.info_exit);
        // Signing out sets the stored member id to "0", the signed-out value.
        assertEquals("0", mid());
        assertTrue(act.isFinishing());
    }

    @Test
    public void feedbackIsStoredAndEmptyRefused() {
        Fankui fk = start(Fankui.class);
        // An empty message is refused with a toast before any request.
        click(fk, R.id.send);
        assertEquals("请输入详细信息", lastToast());
        String content = "预约流程很方便 " + a.mid;
        ((EditText) fk.findViewById(R.id.fankui_edt)).setText(content);
        click(fk, R.id.send);
        waitForToast("提交成功，谢谢您的反馈。");
        // The `Store` is read under its own lock, as it is elsewhere.
        synchronized (store()) {
            assertTrue(store().feedback.stream().anyMatch(f -> content.equals(f.content)));
        }

        // with the network down: the dialog closes and the user is told
        urls(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", 1)), () -> {
            click(fk, R.id.send);
            waitForToast("网络异常");
        });
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}

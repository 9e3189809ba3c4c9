/*
 * Runs the account flows against the backend store: register by email and by phone, sign in by
 * password, SMS code and three third-party buttons, a wrong password, password reset by email and
 * phone, and the mine tab header after sign-in. The helpers make unique numbers and accounts, look
 * accounts up under the store's monitor, and read the signed-in member id from preferences. urls
 * swaps the default ProxySelector to record every URI the app's HTTP asks about. The tests use it
 * to check that a password never appears in a URL.
 */
package yd.view.sz.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import backend.Store;
import yd.view.sz.JobTest;
import yd.view.sz.R;
import yd.view.sz.main.MainActivity;
import yd.view.sz.tools.PreferenceHelper;

/** Register, sign in (password, SMS code, third party), forgotten password, the mine tab's header. */
public class AccountJobTest extends JobTest {

    /**
     * Seeded from nanoTime so that numbers differ from run to run. Each newTel or ownAccount uses
     * the next value.
     */
    private static int next = (int) (System.nanoTime() % 1000000);

    /** A phone number no account has yet. */
    static String newTel() {
        // Prefix 1390 plus seven zero-padded digits, so next 42 gives 0000042 after the prefix.
        return String.format("1390%07d", next++);
    }

    static Store.Account account(String mid) {
        // The store is shared with the backend's threads, so the lookup runs under its monitor. It
        // returns null when no account has that mid.
        synchronized (store()) {
            for (Store.Account a : store().accounts) {
                if (a.mid.equals(mid)) return a;
            }
        }
        return null;
    }

    /** A new account of the test's own: password pass1, nickname 小王, identity 王五 男 广州. */
    static Store.Account ownAccount() {
        Store.Account a = new Store.Account();
        // mid, username and email all derive from one next value, so they are unique together. The
        // tel comes from a later value.
        a.mid = "h10-" + next++;
        a.username = a.mid;
        a.email = a.mid + "@example.com";
        a.tel = newTel();
        a.pass = "pass1";
        a.nickname = "小王";
        a.truename = "王五";
        a.sex = "男";
        a.addr = "广州";
        a.litpic = "";
        synchronized (store()) {
            store().accounts.add(a);
        }
        return a;
    }

    static String mid() {
        // Signed out reads as "0", the default, which the tests assert after sign-out and failed
        // sign-in.
        return PreferenceHelper.readString(context(), "denglu", "mid", "0");
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Runs during and gives the URLs that the app opened meanwhile (its HTTP asks the default
     * ProxySelector); through via when it is not null, else through the usual proxy.
     */
    static List<String> urls(Proxy via, Runnable during) {
        // select is called from the app's HTTP threads while this thread reads the list, hence a
        // copy-on-write list.
        List<String> seen = new CopyOnWriteArrayList<>();
        ProxySelector usual = ProxySelector.getDefault();
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                seen.add(uri.toString());
                // Every URI is recorded before it is routed, so requests through the usual proxy
                // are seen too.
                return via == null ? usual.select(uri) : Collections.singletonList(via);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress sa, IOException e) {
            }
        });
        try {
            during.run();
        } finally {
            // The usual selector is put back even when during throws, so a failed test does not
            // leave the recorder in place.
            ProxySelector.setDefault(usual);
        }
        return seen;
    }

    /** Taps the code button and fills in the code the server sent to tel. */
    static void askCode(Activity a, String tel) {
        type(a, R.id.dl_tel, tel);
        // Clearing toasts first means waitForToast matches this send, not an earlier one.
        ShadowToast.reset();
        click(a, R.id.dl_yzm_btn);
        waitForToast("验证码已发送，请注意查收");
        // The code is taken from what BackendServer recorded for tel.
        type(a, R.id.dl_yzm, BackendServer.lastCode(tel));
    }

    @Test
    public void registerByEmailThenSignIn() {
        signIn("0");
        String email = "reg" + next++ + "@example.com";
        Register reg = start(Register.class);
        type(reg, R.id.dl_name, email);
        type(reg, R.id.dl_pwd, "pw123456");
        type(reg, R.id.reg_pwd3, "pw123456");
        List<String> urls = urls(null, () -> {
            click(reg, R.id.dl_button_zh);
            waitForToast("注册成功");
        });
        // Registration signs the new member in, so the stored mid names the account just made.
        String mid = mid();
        assertEquals(email, account(mid).email);

        signIn("0");
        Login login = start(Login.class);
        type(login, R.id.dl_name, email);
        type(login, R.id.dl_pwd, "pw123456");
        // Appends the login's URLs to the registration's, so the checks below cover both requests.
        urls.addAll(urls(null, () -> {
            click(login, R.id.dl_button_zh);
            waitFor(login::isFinishing);
        }));
        assertEquals(mid, mid());
        // the password goes in the request's body, not its URL
        assertTrue(urls.toString(), urls.toString().contains("/member/appdata.php"));
        assertFalse(urls.toString(), urls.toString().contains("pw123456"));
    }

    @Test
    public void registerByPhoneThenSignInByCode() {
        signIn("0");
        String tel = newTel();
        Register reg = start(Register.class);
        click(reg, R.id.reg_rb2);
        askCode(reg, tel);
        type(reg, R.id.reg_pwd1, "pw654321");
        type(reg, R.id.reg_pwd2, "pw654321");
        List<String> urls = urls(null, () -> {
            click(reg, R.id.dl_button_dx);
            waitForToast("注册成功");
        });
        // The phone registration's password is checked the same way.
        assertFalse(urls.toString(), urls.toString().contains("pw654321"));
        String mid = mid();
        assertEquals(tel, account(mid).tel);

        signIn("0");
        Login login = start(Login.class);
        click(login, R.id.dl_rb2);
        askCode(login, tel);
        click(login, R.id.dl_button_dx);
        waitFor(login::isFinishing);
        assertEquals(mid, mid());
    }

    @Test
    public void signInFromMineTabShowsNicknameAndAvatar() {
        signIn("0");
        ActivityController<MainActivity> c = open(MainActivity.class, new Intent());
        MainActivity main = c.get();
        click(main, R.id.tab_rb_5);
        TextView name = main.findViewById(R.id.setting_textinfo);
        assertEquals("登录后可查看更多信息", name.getText().toString());
        click(main, R.id.user_info_lychick);
        Login login = start(Login.class, nextStarted(main));
        type(login, R.id.dl_name, "demo");
        type(login, R.id.dl_pwd, "demo123");
        click(login, R.id.dl_button_zh);
        waitFor(login::isFinishing);
        assertEquals("1", mid());

        // Pausing and resuming makes the tab read the new sign-in and redraw its header.
        c.pause().resume();
        waitFor(() -> name.getText().toString().startsWith("账户名："));
        assertEquals("账户名：" + account("1").nickname, name.getText().toString());
        SimpleDraweeView tx = main.findViewById(R.id.setting_tx);
        // The avatar is checked through the image controller's string, which must hold the
        // server's avatar path.
        assertTrue(String.valueOf(tx.getController()), String.valueOf(tx.getController()).contains("/uploads/avatar/"));
    }

    @Test
    public void wrongPasswordShowsServerMessageAndStaysSignedOut() {
        signIn("0");
        Login login = start(Login.class);
        type(login, R.id.dl_name, "demo");
        type(login, R.id.dl_pwd, "wrong");
        click(login, R.id.dl_button_zh);
        waitForToast("密码错误");
        // The failed sign-in stores no member and leaves the login screen open.
        assertEquals("0", mid());
        assertFalse(login.isFinishing());
    }

    @Test
    public void signInWithQqWeiboAndWechat() {
        int[] buttons = {R.id.QQ_dl, R.id.sina_dl, R.id.Wx_dl};
        String[] platforms = {"qq", "weibo", "weixin"};
        String[] nicknames = {"QQ用户小林", "微博用户阿梅", "微信用户老周"};
        // The three arrays line up by index: button, expected platform, expected nickname.
        for (int i = 0; i < 3; i++) {
            // Signing out each time makes each button create or find its own account.
            signIn("0");
            Login login = start(Login.class);
            click(login, buttons[i]);
            waitFor(login::isFinishing);
            Store.Account a = account(mid());
            assertEquals(platforms[i], a.platform);
            assertEquals(nicknames[i], a.nickname);
        }
    }

    @Test
    public void forgottenPasswordByEmailAndByPhone() {
        signIn("0");
        Store.Account a = ownAccount();
        String email = a.email, tel = a.tel;
        No_pwd byEmail = start(No_pwd.class);
        type(byEmail, R.id.dl_name, email);
        click(byEmail, R.id.dl_button_zh);
        waitForToast("新密码已发送到您的邮箱");
        // a is the instance held in the store, so the server's reset shows through a.pass.
        assertNotEquals("pass1", a.pass);
        assertTrue(BackendServer.lastMessage(email).contains(a.pass));

        No_pwd byPhone = start(No_pwd.class);
        click(byPhone, R.id.dl_rb2);
        askCode(byPhone, tel);
        click(byPhone, R.id.dl_button_dx);
        waitForToast("新密码已通过短信发送");
        // The code path sets a new password again, and the SMS must carry the current one.
        assertTrue(BackendServer.lastMessage(tel).contains(a.pass));
    }
}

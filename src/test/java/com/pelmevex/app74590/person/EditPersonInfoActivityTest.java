/*
 * Robolectric tests drive the dating-profile editor and the screens it opens against a stub
 * server. Each test signs a user in, opens the editor and waits until the stature field shows
 * either the loaded value or the placeholder, which marks that the profile request finished. The
 * test then clicks rows, builds each child activity from the intent the editor recorded, and
 * checks both the editor's fields and the stub's dating_profiles or users rows. Tear-down closes
 * opened screens, clears the session and stops the server, in that order.
 */
package com.pelmevex.app74590.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.pelmevex.app74590.R;
import com.pelmevex.app74590.activity.My.CharacterTagsActivity;
import com.pelmevex.app74590.activity.My.DatingalbumActivity;
import com.pelmevex.app74590.activity.My.DeclarationActivity;
import com.pelmevex.app74590.activity.My.EditPersonInfoActivity;
import com.pelmevex.app74590.activity.My.PersonDetailActivity;
import com.pelmevex.app74590.activity.My.wallet.AddressProvinceActivity;
import com.pelmevex.app74590.activity.login.LoginTestSupport;
import com.pelmevex.app74590.tools.TestServer;
import com.pelmevex.app74590.wedgit.ListChoiceDialog;
import com.wangjing.dbhelper.model.UserDataEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import id.UserSession;
import stubserver.StubServer;

/** The dating profile editor: it shows the saved profile, a field is picked from its list, and saving sends it. */
@RunWith(RobolectricTestRunner.class)
public class EditPersonInfoActivityTest {
    /**
     * Held so tests can seed and read the stub's tables, such as meet_settings, dating_profiles
     * and users.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        // A screen left open would still lay itself out (KeyboardStateHelper) in the next test's start.
        LoginTestSupport.closeAll();
        UserSession.getInstance().clear();
        TestServer.stop();
    }

    @Test
    public void userWithoutADatingProfileGetsAnEmptyForm() {
        // User 3 has no dating_profiles row in the stub, so the editor starts from the placeholder
        // values.
        TestServer.signIn(3);
        EditPersonInfoActivity editor = LoginTestSupport.open(EditPersonInfoActivity.class, new android.content.Intent());
        TextView stature = editor.findViewById(R.id.tv_stature);
        TestServer.await(() -> "请选择".contentEquals(stature.getText()));
        assertEquals("请选择", ((TextView) editor.findViewById(R.id.tv_birthday)).getText().toString());
        // Gender is filled even though there is no dating profile, unlike stature and birthday.
        assertEquals("女", ((TextView) editor.findViewById(R.id.tv_gender)).getText().toString());
    }

    @Test
    public void firstProfileIsSavedAndShownAgain() throws Exception {
        TestServer.signIn(3);
        EditPersonInfoActivity editor = LoginTestSupport.open(EditPersonInfoActivity.class, new android.content.Intent());
        TestServer.await(() -> "请选择".contentEquals(((TextView) editor.findViewById(R.id.tv_stature)).getText()));
        // A real temp file with three bytes gives the later upload an actual file to read.
        java.io.File photo = java.io.File.createTempFile("first", ".png");
        java.nio.file.Files.write(photo.toPath(), new byte[]{1, 2, 3});
        editor.addSelectedMedia(java.util.Collections.singletonList(photo.getPath()), false);
        // the photo fills its tile (after the add tile)
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Child 0 of the photo grid is the add tile, so the picked photo sits at child 1.
        android.view.View tile = ((ViewGroup) editor.findViewById(R.id.rv_content)).getChildAt(1);
        assertEquals(tile.getWidth(), tile.findViewById(R.id.sdv_photo).getWidth());
        assertEquals(tile.getHeight(), tile.findViewById(R.id.sdv_photo).getHeight());
        editor.onClick(editor.findViewById(R.id.rl_birthday));
        android.app.DatePickerDialog date = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month 5 is June: the date set as 1995, 5, 1 is
        // shown later as 1995/06/01.
        date.updateDate(1995, 5, 1);
        date.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the date-set callback before the stature dialog is opened.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        editor.onClick(editor.findViewById(R.id.rl_stature));
        ListView list = ((ListChoiceDialog) ShadowDialog.getLatestDialog()).getListView();
        // performItemClick needs the row view, its position and its id. Here all three refer to
        // position 7 of the stature list.
        list.performItemClick(list.getAdapter().getView(7, null, list), 7, 7);

        editor.onClick(editor.findViewById(R.id.ll_save));
        // Saving with a new photo starts the upload service rather than sending the profile at
        // once. Robolectric only records started services, so the test builds the service from
        // that intent and starts it by hand.
        android.content.Intent upload = shadowOf(editor).getNextStartedService();
        android.app.Service service = Robolectric.buildService(com.pelmevex.app74590.service.UpLoadService.class, upload).get();
        service.onStartCommand(upload, 0, 1);
        // The upload is asynchronous, so the test waits until the stub holds a profile row for
        // user 3.
        TestServer.await(() -> server.state().find("dating_profiles", "uid", 3) != null);
        // reopened, the editor shows the birthday it saved
        TextView birthday = LoginTestSupport.open(EditPersonInfoActivity.class, new android.content.Intent()).findViewById(R.id.tv_birthday);
        // This is the zero-based month 5 from the date picker, shown as 06.
        TestServer.await(() -> "1995/06/01".contentEquals(birthday.getText()));
    }

    @Test
    public void rowScreensHandBackWhatTheSaveKeeps() {
        // mTags is a static list on the application. Clearing it keeps tags from an earlier test
        // out of this save, whose tag array is compared exactly below.
        com.pelmevex.app74590.MyApplication.mTags.clear();
        TestServer.signIn(1);
        // The controller is kept, not only the activity, so the editor can be paused, resumed and
        // finally destroyed by this test.
        org.robolectric.android.controller.ActivityController<EditPersonInfoActivity> controller = Robolectric.buildActivity(EditPersonInfoActivity.class).setup();
        EditPersonInfoActivity editor = controller.get();
        // User 1 already has a profile with a height of 165CM.
        TestServer.await(() -> "165CM".contentEquals(((TextView) editor.findViewById(R.id.tv_stature)).getText()));

        editor.onClick(editor.findViewById(R.id.rl_declaration));
        // Robolectric does not launch started activities, so each child screen is built from the
        // intent the editor recorded.
        DeclarationActivity declaration = Robolectric.buildActivity(DeclarationActivity.class, shadowOf(editor).getNextStartedActivity()).setup().get();
        ((EditText) declaration.findViewById(R.id.et_person_row)).setText(" ");
        declaration.findViewById(R.id.btn_person_row_save).performClick();
        // A blank declaration is refused with a toast and the screen stays open.
        assertEquals("交友宣言不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) declaration.findViewById(R.id.et_person_row)).setText("周末一起爬山");
        declaration.findViewById(R.id.btn_person_row_save).performClick();
        // A non-empty declaration finishes the screen, handing its text back to the editor.
        assertTrue(declaration.isFinishing());

        editor.onClick(editor.findViewById(R.id.rl_settlements));
        Robolectric.buildActivity(AddressProvinceActivity.class, shadowOf(editor).getNextStartedActivity()).setup();
        // The province screen raises its input dialog during setup, so the latest dialog is the
        // one filled here.
        android.app.Dialog address = ShadowDialog.getLatestDialog();
        ((EditText) address.findViewById(R.id.et_address_province)).setText("浙江");
        ((EditText) address.findViewById(R.id.et_address_city)).setText("杭州");
        address.findViewById(R.id.btn_address_ok).performClick();
        // The editor joins province and city with no separator: 浙江 and 杭州 become 浙江杭州.
        assertEquals("浙江杭州", ((TextView) editor.findViewById(R.id.tv_settlements)).getText().toString());

        editor.onClick(editor.findViewById(R.id.tv_label));
        CharacterTagsActivity tags = Robolectric.buildActivity(CharacterTagsActivity.class, shadowOf(editor).getNextStartedActivity()).setup().get();
        ViewGroup rows = tags.findViewById(R.id.ll_person_row_items);
        // Row 0 is tapped before a new tag is typed and saved. The saved array below ends with
        // that new tag.
        rows.getChildAt(0).performClick();
        ((EditText) tags.findViewById(R.id.et_person_row)).setText("摄影");
        tags.findViewById(R.id.btn_person_row_save).performClick();
        // Runs the editor's pause and resume callbacks, as coming back from the tags screen would,
        // before the save.
        controller.pause().resume();

        editor.onClick(editor.findViewById(R.id.ll_save));
        // The save is asynchronous, so the test waits on the declaration and then reads the other
        // fields from the same row.
        TestServer.await(() -> "周末一起爬山".equals(server.state().find("dating_profiles", "uid", 1).getString("declaration")));
        com.alibaba.fastjson.JSONObject profile = server.state().find("dating_profiles", "uid", 1);
        assertEquals("浙江杭州", profile.getString("habitation"));
        // The tag array is compared as JSON text, so both the values and their order must match.
        assertEquals("[\"reading\",\"coffee\",\"摄影\"]", profile.getJSONArray("tags").toJSONString());
        // The first editor is destroyed before a second one is opened, so only one instance
        // remains live.
        controller.pause().stop().destroy();
        // reopened, the editor shows the place to live it saved
        TextView place = LoginTestSupport.open(EditPersonInfoActivity.class, new android.content.Intent()).findViewById(R.id.tv_settlements);
        TestServer.await(() -> "浙江杭州".contentEquals(place.getText()));
    }

    @Test
    public void theAvatarRowOffersTheApprovedPhotos() {
        TestServer.signIn(1);
        EditPersonInfoActivity editor = LoginTestSupport.open(EditPersonInfoActivity.class, new android.content.Intent());
        TestServer.await(() -> "165CM".contentEquals(((TextView) editor.findViewById(R.id.tv_stature)).getText()));
        editor.onClick(editor.findViewById(R.id.img_head));
        android.content.Intent album = shadowOf(editor).getNextStartedActivity();
        assertEquals(DatingalbumActivity.class.getName(), album.getComponent().getClassName());
        // User 1's stub data gives the album screen three photos in its serializable "data" extra.
        assertEquals(3, ((java.util.List<?>) album.getSerializableExtra("data")).size());
    }

    @Test
    public void albumOrderAndDetailAvatarReachTheEditor() throws Exception {
        // With open_meet_app set to 0, the avatar and nickname rows open the account details
        // screen. In the tests that leave it alone, the same rows open the album and the
        // dating-name screen.
        server.state().table("meet_settings").get(0).put("open_meet_app", 0);
        TestServer.signIn(1);
        EditPersonInfoActivity editor = LoginTestSupport.open(EditPersonInfoActivity.class, new android.content.Intent());
        TestServer.await(() -> "165CM".contentEquals(((TextView) editor.findViewById(R.id.tv_stature)).getText()));

        // The album: the second photo moves up, and the saved profile keeps that order.
        editor.onClick(editor.findViewById(R.id.tv_preview_ablum));
        DatingalbumActivity album = Robolectric.buildActivity(DatingalbumActivity.class, shadowOf(editor).getNextStartedActivity()).setup().get();
        ViewGroup second = (ViewGroup) ((ViewGroup) album.findViewById(R.id.ll_person_row_items)).getChildAt(1);
        // The last child of the second photo's row is the control that moves it up.
        second.getChildAt(second.getChildCount() - 1).performClick();
        album.findViewById(R.id.btn_person_row_save).performClick();
        editor.onClick(editor.findViewById(R.id.ll_save));
        // After the move, the photo with id 2 comes first in the saved photos array.
        TestServer.await(() -> server.state().find("dating_profiles", "uid", 1).getJSONArray("photos").getJSONObject(0).getIntValue("id") == 2);

        // The account's details: a picked picture becomes the avatar, and the editor shows the account's gender with it.
        editor.onClick(editor.findViewById(R.id.img_head));
        PersonDetailActivity detail = Robolectric.buildActivity(PersonDetailActivity.class, shadowOf(editor).getNextStartedActivity()).setup().get();
        ((TextView) editor.findViewById(R.id.tv_gender)).setText("");
        java.io.File picture = java.io.File.createTempFile("face", ".png");
        java.nio.file.Files.write(picture.toPath(), new byte[]{4, 5, 6});
        // ImageSelector.give sets the paths the next pick returns. The finally block resets it to
        // empty so later tests do not receive this file.
        t8.ImageSelector.give(java.util.Collections.singletonList(picture.getPath()));
        try {
            detail.findViewById(R.id.avatar_view).performClick();
            TestServer.await(() -> "女".contentEquals(((TextView) editor.findViewById(R.id.tv_gender)).getText()));
        } finally {
            t8.ImageSelector.give(java.util.Collections.emptyList());
        }
        // The stored avatar path ends with the temp file's name, which shows that the picked file
        // was uploaded.
        assertTrue(server.state().find("users", "uid", 1).getString("avatar").endsWith(picture.getName()));
    }

    @Test
    public void accountDetailsAreCheckedSavedAndShownInTheEditor() {
        server.state().table("meet_settings").get(0).put("open_meet_app", 0);
        TestServer.signIn(1);
        EditPersonInfoActivity editor = LoginTestSupport.open(EditPersonInfoActivity.class, new android.content.Intent());
        TestServer.await(() -> "165CM".contentEquals(((TextView) editor.findViewById(R.id.tv_stature)).getText()));
        editor.onClick(editor.findViewById(R.id.rl_nick));
        PersonDetailActivity detail = Robolectric.buildActivity(PersonDetailActivity.class, shadowOf(editor).getNextStartedActivity()).setup().get();
        assertEquals("alice", ((TextView) detail.findViewById(R.id.tv_username)).getText().toString());
        ((TextView) detail.findViewById(R.id.tv_username)).setText("alice2");
        detail.findViewById(R.id.gender_view).performClick();
        ListView genders = ((ListChoiceDialog) ShadowDialog.getLatestDialog()).getListView();
        // Item 1 of the gender dialog sets 男 on the details screen. The server stores that choice
        // as gender 1.
        genders.performItemClick(genders.getAdapter().getView(1, null, genders), 1, 1);
        assertEquals("男", ((TextView) detail.findViewById(R.id.tv_gender)).getText().toString());
        ((TextView) detail.findViewById(R.id.tv_birthday)).setText("2015/01/01");
        detail.findViewById(R.id.btn_next).performClick();
        // A 2015 birthday is under the age limit, so the save is refused with a toast. The
        // 1990/03/05 birthday set next passes.
        TestServer.await(() -> "年龄需满18岁".equals(ShadowToast.getTextOfLatestToast()));
        ((TextView) detail.findViewById(R.id.tv_birthday)).setText("1990/03/05");
        detail.findViewById(R.id.btn_next).performClick();
        TestServer.await(detail::isFinishing);
        assertEquals("alice2", ((TextView) editor.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("男", ((TextView) editor.findViewById(R.id.tv_gender)).getText().toString());
        assertEquals("1990/03/05", ((TextView) editor.findViewById(R.id.tv_birthday)).getText().toString());
        // Finding the row by the new username also proves the rename reached the server.
        assertEquals(1, server.state().find("users", "username", "alice2").getIntValue("gender"));
    }

    @Test
    public void datingNameIsCheckedSavedAndShownInTheEditor() {
        TestServer.signIn(1);
        EditPersonInfoActivity editor = LoginTestSupport.open(EditPersonInfoActivity.class, new android.content.Intent());
        TestServer.await(() -> "165CM".contentEquals(((TextView) editor.findViewById(R.id.tv_stature)).getText()));
        editor.onClick(editor.findViewById(R.id.rl_nick));
        android.app.Activity name = Robolectric.buildActivity(com.pelmevex.app74590.activity.My.EditDatingNameActivity.class,
                shadowOf(editor).getNextStartedActivity()).setup().get();
        EditText text = name.findViewById(R.id.name_text);
        text.setText("a");
        // The length check runs as the text changes, so a single character raises the toast before
        // save is pressed.
        assertEquals("昵称至少2个字", ShadowToast.getTextOfLatestToast());
        text.setText("小爱");
        name.findViewById(R.id.save_button).performClick();
        TestServer.await(name::isFinishing);
        // The dating nickname is stored on the dating_profiles row, not on the users row.
        assertEquals("小爱", server.state().find("dating_profiles", "uid", 1).getString("nickname"));
        assertEquals("小爱", ((TextView) editor.findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void pickedHeightIsSavedToTheProfile() {
        UserDataEntity user = new UserDataEntity();
        user.setUser_id(1);
        // The session is built directly from a token issued by the stub's login, instead of going
        // through TestServer.signIn.
        user.setToken(server.state().login(server.state().find("users", "uid", 1)));
        UserSession.getInstance().updateUserData(user);
        EditPersonInfoActivity editor = LoginTestSupport.open(EditPersonInfoActivity.class, new android.content.Intent());
        TextView stature = editor.findViewById(R.id.tv_stature);
        TestServer.await(() -> "165CM".contentEquals(stature.getText()));

        editor.onClick(editor.findViewById(R.id.rl_stature));
        ListView list = ((ListChoiceDialog) ShadowDialog.getLatestDialog()).getListView();
        // Position 3 of the height list shows as 160CM. The same text is what the server stores.
        list.performItemClick(list.getAdapter().getView(3, null, list), 3, 3);
        assertEquals("160CM", stature.getText().toString());

        editor.findViewById(R.id.ll_save).performClick();   // 保存, through its click listener
        TestServer.await(() -> "160CM".equals(server.state().find("dating_profiles", "uid", 1).getString("height")));
    }
}

package com.pelmevex.app74590.person;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;

import com.pelmevex.app74590.R;
import com.pelmevex.app74590.activity.My.EditPersonInfoActivity;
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

import id.UserSession;
import stubserver.StubServer;

/** The dating profile editor: it shows the saved profile, a field is picked from its list, and saving sends it. */
@RunWith(RobolectricTestRunner.class)
public class EditPersonInfoActivityTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        UserSession.getInstance().clear();
        TestServer.stop();
    }

    @Test
    public void userWithoutADatingProfileGetsAnEmptyForm() {
        TestServer.signIn(3);
        EditPersonInfoActivity editor = Robolectric.buildActivity(EditPersonInfoActivity.class).setup().get();
        TextView stature = editor.findViewById(R.id.tv_stature);
        TestServer.await(() -> "请选择".contentEquals(stature.getText()));
        assertEquals("请选择", ((TextView) editor.findViewById(R.id.tv_birthday)).getText().toString());
        assertEquals("女", ((TextView) editor.findViewById(R.id.tv_gender)).getText().toString());
    }

    @Test
    public void pickedHeightIsSavedToTheProfile() {
        UserDataEntity user = new UserDataEntity();
        user.setUser_id(1);
        user.setToken(server.state().login(server.state().find("users", "uid", 1)));
        UserSession.getInstance().updateUserData(user);
        EditPersonInfoActivity editor = Robolectric.buildActivity(EditPersonInfoActivity.class).setup().get();
        TextView stature = editor.findViewById(R.id.tv_stature);
        TestServer.await(() -> "165CM".contentEquals(stature.getText()));

        editor.onClick(editor.findViewById(R.id.rl_stature));
        ListView list = ((ListChoiceDialog) ShadowDialog.getLatestDialog()).getListView();
        list.performItemClick(list.getAdapter().getView(3, null, list), 3, 3);
        assertEquals("160CM", stature.getText().toString());

        editor.onClick(editor.findViewById(R.id.ll_save));
        TestServer.await(() -> "160CM".equals(server.state().find("dating_profiles", "uid", 1).getString("height")));
    }
}

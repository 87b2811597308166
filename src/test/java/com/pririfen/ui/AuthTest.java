/*
 * Runs real-name and doctor authentication from the Mine tab and checks each result on the server
 * through profile(). Doctor authentication opens a department picker, a level picker and an image
 * picker, and each result is handed back to the DoctorAuthActivity controller, which is then
 * paused and resumed as it would be when a picker closes over it. The third test taps 提交认证 after
 * each choice and expects the toast of the first item still missing, in the order department,
 * level, certificate.
 */
package com.pririfen.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.pririfen.R;
import com.pririfen.bean.User;
import com.pririfen.common.MyConstant;
import com.pririfen.ui.activity.DoctorAuthActivity;
import com.pririfen.ui.activity.RealnameAuthenticationActivity;
import com.pririfen.ui.activity.SelectLevelActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

/** Real-name and doctor authentication from the Mine tab. */
public class AuthTest extends UserFlows {

    @Test
    public void realNameIsSubmittedAndTheScreenCloses() {
        freshServer();
        String[] a = newUser("实");
        click(openMine(a, "实").get(), R.id.ll_realname_authentication);
        Activity auth = open(RealnameAuthenticationActivity.class);
        type(auth, R.id.et_real_name, "张三");
        type(auth, R.id.et_id_card, "110101199001011234");
        click(auth, R.id.btn_confirm);
        // The screen finishes only after the server accepts the data; the toast is read after
        // that.
        await(auth::isFinishing);
        assertEquals("实名认证资料已提交", toast());
        // An idCardStatus of 1 shows the submission was stored.
        assertEquals(1, profile(a).getIdCardStatus());
    }

    @Test
    public void doctorPicksDepartmentLevelAndCertificateThenIsInReview() throws Exception {
        freshServer();
        String[] a = newUser("甲");
        Activity m = openMine(a, "甲").get();
        click(m, R.id.ll_doctor_authentication);
        ActivityController<DoctorAuthActivity> c = start(DoctorAuthActivity.class);
        Activity doc = c.get();
        // A new user starts out unverified, shown once the screen has loaded the state.
        await(() -> text(doc, R.id.tv_state).equals("未认证"));
        click(doc, R.id.ll_select_department);
        // The first row at both levels, which the later assertion shows to be 心血管内科.
        pickDepartment(0, 0);
        c.pause().resume();
        pause();
        pickLevel(c, 1);
        assertEquals("心血管内科 主治医师", text(doc, R.id.tv_department) + " " + text(doc, R.id.tv_level));
        pause();
        click(doc, R.id.iv_certificate);
        byte[] certificate = pickImage(doc);
        // Each try is a real tap; while the certificate upload is unfinished the tap only shows
        // its toast, so eventually retries until a tap goes through.
        eventually(() -> submitted(doc));
        await(doc::isFinishing);
        assertEquals("医师认证资料已提交，请等待审核!", toast());
        User u = profile(a);
        assertEquals("心血管内科 主治医师", u.getDeptName() + " " + u.getDegree());
        // The server stores the exact bytes of the picked image.
        assertArrayEquals(certificate, served(u.getDoctorPic()));
        pause();
        click(m, R.id.ll_doctor_authentication);
        Activity again = open(DoctorAuthActivity.class);
        // Reopened after submitting, the screen reads the server state as 认证中.
        await(() -> text(again, R.id.tv_state).equals("认证中"));
    }

    /** Taps 提交认证; false while the certificate's upload is not in (the tap then shows its toast). */
    private static boolean submitted(Activity doc) {
        pause();
        // Reset so that toast() reports only this tap; null means the tap was not refused.
        ShadowToast.reset();
        click(doc, R.id.tv_toAuthentication);
        return toast() == null;
    }

    @Test
    public void doctorAuthenticationShowsTheToastOfEachMissingItem() {
        login(newUser("乙")[0]);
        // The screen must still show this user's own state rather than the cached value.
        MyConstant.doctorStatus = 1; // cached from a user in review before
        ActivityController<DoctorAuthActivity> c = Robolectric.buildActivity(DoctorAuthActivity.class).setup();
        Activity doc = c.get();
        await(() -> text(doc, R.id.tv_state).equals("未认证"));
        assertEquals(View.VISIBLE, doc.findViewById(R.id.tv_toAuthentication).getVisibility());
        click(doc, R.id.tv_toAuthentication);
        // With nothing chosen, the department is the first item asked for.
        assertEquals("请选择科室", toast());
        pause();
        click(doc, R.id.ll_select_department);
        pickDepartment(2, 0);
        c.pause().resume();
        pause();
        click(doc, R.id.tv_toAuthentication);
        assertEquals("请选择级别", toast());
        pause();
        pickLevel(c, 0);
        pause();
        click(doc, R.id.tv_toAuthentication);
        assertEquals("请添加医师执业资格证书", toast());
        // After the third refusal the screen is still open.
        assertFalse(doc.isFinishing());
    }

    /** Taps 级别, picks row i in SelectLevelActivity and hands its result back. */
    private static void pickLevel(ActivityController<DoctorAuthActivity> c, int i) {
        click(c.get(), R.id.ll_select_level);
        // The level screen's start is captured instead of run, so it is launched here with the
        // same intent.
        IntentForResult asked = shadowOf(c.get()).getNextStartedActivityForResult();
        Activity level = launch(SelectLevelActivity.class, asked.intent);
        tap(level.findViewById(R.id.recyclerView), i);
        // A row tap sets the result and finishes at once, so the result is ready to hand back.
        assertTrue(level.isFinishing());
        shadowOf(c.get()).receiveResult(asked.intent, shadowOf(level).getResultCode(), shadowOf(level).getResultIntent());
        c.pause().resume();
    }
}

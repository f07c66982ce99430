/*
 * Checks the feedback screen against the server held by the Screens.Api rule. A complete form is
 * sent and the screen closes, while an incomplete one shows one error dialog per submit and sends
 * nothing.
 */
package com.tortaren.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @Rule
    public final Screens.Api api = new Screens.Api();

    @Test
    public void aFilledFormReachesTheServerAndClosesTheScreen() throws Exception {
        final FeedbackActivity feedback = (FeedbackActivity) Screens.fromSettings(R.id.rlFeedback);
        feedback.edtName.setText("Ana");
        feedback.edtEmail.setText("ana@example.com");
        feedback.edtNotes.setText("Works well");
        feedback.imgSubmit.performClick();

        // Sending does not finish within the click, so the test polls isFinishing instead of
        // asserting at once.
        assertTrue(Screens.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return feedback.isFinishing();
            }
        }));
        assertEquals("Works well", api.server.feedbacks().get(0).get("message"));
        assertEquals("ana@example.com", api.server.feedbacks().get(0).get("email"));
        // No purchase was made, and the server records inapp_perchase as "0".
        assertEquals("0", api.server.feedbacks().get(0).get("inapp_perchase"));
    }

    @Test
    public void eachMissingFieldShowsItsErrorAndSendsNothing() throws Exception {
        FeedbackActivity feedback = (FeedbackActivity) Screens.fromSettings(R.id.rlFeedback);
        feedback.edtEmail.setText("not-an-email");
        // Fields are checked email first, then name, then notes. With a bad email and an empty
        // name, only the email error shows.
        feedback.imgSubmit.performClick();
        assertEquals(feedback.getString(R.string.emailError), LockTest.message());

        feedback.edtEmail.setText("ana@example.com");
        feedback.imgSubmit.performClick();
        assertEquals(feedback.getString(R.string.nameError), LockTest.message());

        feedback.edtName.setText("Ana");
        feedback.imgSubmit.performClick();
        assertEquals(feedback.getString(R.string.feedbackError), LockTest.message());

        // Waits and drains the main looper, so a request sent by any of the submits would have
        // reached the server before the emptiness check.
        Thread.sleep(200);
        Screens.idle();
        assertTrue(api.server.feedbacks().isEmpty());
    }
}

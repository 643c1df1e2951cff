/*
 * Checks data binding. DataBindingUtil inflating activity_vote gives an ActivityVoteBindingImpl
 * whose fields are views of the inflated root, and an include inside activity_video gets the
 * included layout's binding class. DataBinderMapperImpl refuses a root whose tag names another
 * layout, with a message that gives both names.
 */
package com.syletro.ttv.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.syletro.ttv.DataBinderMapperImpl;
import com.syletro.ttv.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Binding layouts reach their binding classes through DataBindingUtil and the app's mapper. */
@RunWith(RobolectricTestRunner.class)
public class BindingTest {

    @Test
    public void dataBindingUtilInflatesALayoutIntoItsBindingWithItsViews() {
        ActivityVoteBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(RuntimeEnvironment.getApplication()), R.layout.activity_vote, null, false);
        // Comparing the exact class, rather than using instanceof, makes any other binding
        // implementation fail.
        assertEquals(ActivityVoteBindingImpl.class, binding.getClass());
        assertNotNull(binding.btnRedVote);
        assertNotNull(binding.tvVoteNum);
        // assertSame shows that the field is the very view found in the inflated tree.
        assertSame(binding.btnWhiteVote, binding.getRoot().findViewById(R.id.btn_white_vote));
        // an include gets the binding of the included layout
        ActivityVideoBinding video = DataBindingUtil.inflate(
                LayoutInflater.from(RuntimeEnvironment.getApplication()), R.layout.activity_video, null, false);
        assertEquals(HeadAdBindingImpl.class, video.headAd.getClass());
    }

    @Test
    public void mapperRefusesARootWithAnotherLayoutsTag() {
        FrameLayout root = new FrameLayout(RuntimeEnvironment.getApplication());
        // The tag names activity_login, so asking the mapper for activity_vote must throw
        // IllegalArgumentException quoting the received tag.
        root.setTag("layout/activity_login_0");
        try {
            new DataBinderMapperImpl().getDataBinder(null, root, R.layout.activity_vote);
            // fail() is reached only when the call throws nothing.
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("The tag for activity_vote is invalid. Received: layout/activity_login_0", e.getMessage());
        }
    }
}

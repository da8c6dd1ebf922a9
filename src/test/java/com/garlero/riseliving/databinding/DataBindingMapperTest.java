/*
 * Exercises the app's generated data-binding mapper under Robolectric. Layouts are inflated
 * through DataBindingUtil or a binding's static inflate using a themed application context. The
 * test then sets model objects or listeners on the binding, calls executePendingBindings to push
 * them to the views, and reads the views back. Two tests instead call
 * DataBinderMapperImpl.getDataBinder directly on a bare FrameLayout, to check how a root carrying
 * another layout's tag, or no tag at all, is refused. The context and inflater fields are rebuilt
 * for each test, since JUnit creates a new instance per test method.
 */
package com.garlero.riseliving.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlero.riseliving.DataBinderMapperImpl;
import com.garlero.riseliving.R;
import com.garlero.riseliving.models.common.community.newsfeed.NewsFeedItem;
import com.garlero.riseliving.models.common.tasks.ResultTasks;
import com.garlero.riseliving.models.resident.home.property.QuickActions;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Layouts inflate through DataBindingUtil and the app's mapper into their bindings, and what the
 * screens set on a binding reaches its views.
 */
@RunWith(RobolectricTestRunner.class)
public class DataBindingMapperTest {

  /**
   * Inflation goes through this wrapper so that theme attributes referenced by the layouts resolve
   * against AppTheme.
   */
  private final ContextThemeWrapper context =
      new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
  private final LayoutInflater inflater = LayoutInflater.from(context);

  @Test
  public void layoutOnlyTheMapperNamesInflatesToItsBinding() {
    // Passing a null parent with attachToParent false returns the root detached, so nothing else
    // holds it.
    ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.activity_chat, null, false);

    assertTrue(binding instanceof ActivityChatBindingImpl);
    // The generated binding clears the layout tag once it has been read, so a null tag shows that
    // the mapper, not a plain inflate, built this binding.
    assertNull(binding.getRoot().getTag());
    // getBinding on the root returns the very same instance, so the binding is registered on its
    // root view.
    assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
  }

  @Test
  public void rootTaggedForAnotherLayoutIsRefused() {
    View view = new FrameLayout(context);
    // This tag names a different layout, so the mapper's tag check fails, and its message names
    // both the expected layout and the tag it received.
    view.setTag("layout/activity_chat_0");
    try {
      // The component argument is null; the mapper reaches its tag check without using it.
      new DataBinderMapperImpl().getDataBinder(null, view, R.layout.activity_welcome);
      fail();
    } catch (IllegalArgumentException e) {
      assertEquals("The tag for activity_welcome is invalid. Received: layout/activity_chat_0", e.getMessage());
    }
  }

  @Test
  public void untaggedRootIsRefused() {
    try {
      // A root with no tag at all fails earlier, with a different message from the wrong-tag case
      // above.
      new DataBinderMapperImpl().getDataBinder(null, new FrameLayout(context), R.layout.item_newsfeed);
      fail();
    } catch (RuntimeException e) {
      assertEquals("view must have a tag", e.getMessage());
    }
  }

  @Test
  public void eventFilterSheetPassesItsClicksToTheListener() {
    BottomsheetEventFilterBinding binding = BottomsheetEventFilterBinding.inflate(inflater, null, false);
    List<Integer> clicked = new ArrayList<>();
    // The listener records each clicked view's id in click order, so the assertion below proves
    // both views route to this one listener.
    binding.setClickListener(v -> clicked.add(v.getId()));
    // Data binding defers its bindings, so without this call the views could still lack the
    // listener when they are clicked.
    binding.executePendingBindings();

    binding.tvSubmit.performClick();
    binding.clChooseDate.performClick();

    assertEquals(List.of(R.id.tvSubmit, R.id.clChooseDate), clicked);
  }

  @Test
  public void taskDetailsShowTheActionsTheTaskAndTheUserAllow() {
    FragmentTaskDetailsBinding binding =
        DataBindingUtil.inflate(inflater, R.layout.fragment_task_details, null, false);
    ResultTasks task = new ResultTasks();
    // The status value and the two role flags together decide which actions and rows the layout
    // shows; with this combination, close and the completed date are shown and edit is hidden.
    task.setTaskStatus(2);
    task.setServiceId("wo-7");
    binding.setTaskDetail(task);
    binding.setIsSuperStaff(true);
    binding.setIsWorkOrderManager(false);
    binding.executePendingBindings();

    assertEquals(View.VISIBLE, binding.btnTaskClose.getVisibility());
    assertEquals(View.GONE, binding.btnTaskEdit.getVisibility());
    assertEquals(View.VISIBLE, binding.llTaskCompletedDate.getVisibility());
    assertEquals("wo-7", binding.tvWorkorderId.getText().toString());
    // The toolbar is an included layout, exposed as a nested binding with its own view fields.
    assertNotNull(binding.toolbar.tvStatus);
    // The included comment layout gets its own binding, registered on its own root.
    assertSame(binding.commentLayout, DataBindingUtil.getBinding(binding.commentLayout.getRoot()));
  }

  @Test
  public void newsFeedDetailShowsThePostAndHidesTheCommentsItDoesNotAllow() {
    FragmentNewsFeedDetailBinding binding = FragmentNewsFeedDetailBinding.inflate(inflater, null, false);
    NewsFeedItem item = new NewsFeedItem();
    item.setTitle("Pool closed");
    item.setLikesCount(3);
    // With comments not allowed, the included comment block is hidden, while the like count of 3
    // is still shown as the text "3".
    item.setCommentAllowed(false);
    binding.setNewsFeedData(item);
    binding.executePendingBindings();

    assertEquals("Pool closed", binding.tvNewsFeedTitle.getText().toString());
    assertEquals("3", binding.tvLikeCountValue.getText().toString());
    assertEquals(View.VISIBLE, binding.tvLikeCountValue.getVisibility());
    assertEquals(View.GONE, binding.commentLayout.getRoot().getVisibility());
  }

  @Test
  public void marketPlaceDetailShowsThePriceAndHidesAMissingCategory() {
    FragmentMarketPlaceDetailBinding binding = FragmentMarketPlaceDetailBinding.inflate(inflater, null, false);
    NewsFeedItem item = new NewsFeedItem();
    item.setTitle("Desk");
    // A price of 12.5 is shown as "$12.5". No category is set, so the category view is expected to
    // be gone.
    item.setPrice(12.5);
    binding.setNewsFeedData(item);
    binding.executePendingBindings();

    assertEquals("Desk", binding.tvMarketPlaceTitle.getText().toString());
    assertEquals("$12.5", binding.tvMarketPlacePrice.getText().toString());
    assertEquals(View.GONE, binding.tvCategory.getVisibility());
    assertNotNull(binding.nestedScroll);
  }

  @Test
  public void quickActionTileShowsItsName() {
    ListItemQuickActionBinding binding = ListItemQuickActionBinding.inflate(inflater, null, false);
    QuickActions action = new QuickActions();
    action.setName("Valet");
    binding.setQuickActionItem(action);
    binding.executePendingBindings();

    assertEquals("Valet", binding.tvName.getText().toString());
  }
}

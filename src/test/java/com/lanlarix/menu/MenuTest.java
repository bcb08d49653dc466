/*
 * Tests the home menu, section screens, the add-on wizard sheet, the item detail screen and both
 * search screens against the StubServer seed. Each test opens HomeActivity through open, which
 * signs in the seed user, makes the given store current and resets HomeActivity's static state;
 * home then waits for Cold Coffee so the menu is loaded. Cart state is checked two ways: in the
 * database through qty, which packs quantity, parent id and actual parent into one string, and in
 * HomeActivity's static copies such as getParentChild and cartItemsList. Taps go through find,
 * tapRow and tap, each followed by a wait so posted work finishes before assertions.
 */
package com.lanlarix.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lanlarix.AppTestSupport;
import com.lanlarix.R;
import com.lanlarix.activity.HomeActivity;
import com.lanlarix.activity.MenuItemDetailActivity;
import com.lanlarix.activity.MenuSectionActivity;
import com.lanlarix.activity.MenuSectionVariantsActivity;
import com.lanlarix.activity.SearchActivity;
import com.lanlarix.activity.SearchActivityV2;
import com.lanlarix.database.DatabaseUtil;
import com.lanlarix.fragment.CartFragment;
import com.lanlarix.fragment.MenuProvider;
import com.lanlarix.fragment.WizardSheetFragment;
import com.lanlarix.helper.NavigateUtil;
import com.lanlarix.helper.UenPreferences;
import com.lanlarix.model.LocationModel;
import com.lanlarix.model.MenuSectionModel;
import com.lanlarix.model.UserModel;
import com.lanlarix.model.cart.CartItemModel;
import com.lanlarix.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** The menu, its sections, the item wizard, the item detail and the search (a tall screen shows whole lists). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class MenuTest {

    private static final Gson GSON = new Gson();
    /**
     * JUnit makes a new instance per test, so each test fetches the server anew, and
     * menuThatCannotBeHad can mark an endpoint failing on it before home is opened.
     */
    private final StubServer server = AppTestSupport.server();

    /** Home of a signed-in user at the store, its order tab's menu loaded. */
    private HomeActivity home(String storeId) {
        HomeActivity home = open(storeId);
        // Cold Coffee appears once the order tab's menu has loaded, so tests start from a
        // populated list.
        await(home.getWindow().getDecorView(), "Cold Coffee");
        return home;
    }

    private HomeActivity open(String storeId) {
        UenPreferences prefs = new UenPreferences(RuntimeEnvironment.getApplication());
        // The seed record goes through JSON and back so it becomes a UserModel.
        prefs.setUserData(GSON.fromJson(GSON.toJson(server.user("9876543210")), UserModel.class));
        // Every store is checked; an id with no match sets no current business and does not fail.
        for (Map<String, String> store : server.stores()) {
            if (store.get("id").equals(storeId)) {
                prefs.setCurrentBusiness(GSON.fromJson(GSON.toJson(store), LocationModel.class));
            }
        }
        // HomeActivity keeps cart and template state in statics that the tests read, so it is
        // cleared before each build or a previous test's cart would carry over.
        HomeActivity.resetHomeState();
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    private static View find(View view, String text) {
        // Checked first, so a hidden view's whole subtree is skipped without being searched.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        // Children are searched in order, depth first, and the first match is returned.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void await(View root, String text) {
        AppTestSupport.await(() -> find(root, text) != null);
    }

    /** Taps the item row's view (item_plus_txt, item_minus_txt, item_name_txt) of the named item. */
    private static void tapRow(View root, String item, int id) {
        ((View) find(root, item).getParent()).findViewById(id).performClick();
        // The id is looked up under the name text's parent, so it has to sit in the same row
        // container; the wait lets the click's cart and row updates finish.
        AppTestSupport.await(() -> true);
    }

    private static void tap(View root, String text) {
        find(root, text).performClick();
        AppTestSupport.await(() -> true);
    }

    private static String qty(String itemId) {
        CartItemModel row = DatabaseUtil.getCartItemByIdFromDb(itemId);
        // A missing row gives null; 2::1006 reads as quantity 2, no parent id and 1006 as its own
        // actual parent, the form of a top-level item, while an add-on under 1002 reads
        // 1:1002:1002.
        return row == null ? null : row.getQty() + ":" + row.getParentItemId() + ":" + row.getActualParent();
    }

    @SuppressWarnings("unchecked")
    private static <T> T frame(HomeActivity home) {
        // Unchecked cast to whatever the caller expects; a wrong type fails with
        // ClassCastException where the result is used.
        return (T) home.getSupportFragmentManager().findFragmentById(R.id.home_frame);
    }

    private static WizardSheetFragment sheet(HomeActivity home) {
        // Null once the wizard sheet is closed or was never shown, which the wizard tests check.
        return (WizardSheetFragment) home.getSupportFragmentManager().findFragmentByTag("WizardSheetFragment");
    }

    @Test
    public void menuShowsSectionsFiltersVegAndAddsItemsToTheCartBar() {
        HomeActivity home = home("5922");
        View root = home.getWindow().getDecorView();
        List<String> texts = AppTestSupport.texts(home);
        assertTrue(texts.containsAll(Arrays.asList("Pizzas", "Margherita Pizza", "₹249", "Chicken Burger", "Desserts")));
        MenuProvider menu = frame(home);
        // The menu fragment's templates must be the same list HomeActivity holds statically; the
        // seed's first template, T1, has two entries.
        assertEquals(HomeActivity.getTemplateList(), menu.getTemplateList());
        assertEquals("T1", menu.getTemplateList().get(0).getTemplateId());
        assertEquals(2, menu.getTemplateList().get(0).getTemplate().size());

        ((Switch) home.findViewById(R.id.veg_switch)).setChecked(true);
        // Turning the veg switch on removes non-veg items such as Chicken Burger and Chicken Tikka
        // Pizza while veg ones stay.
        AppTestSupport.await(() -> find(root, "Chicken Burger") == null);
        assertNull(find(root, "Chicken Tikka Pizza"));
        assertTrue(find(root, "Veg Crunch Burger") != null);

        tapRow(root, "Cold Coffee", R.id.item_plus_txt);
        tapRow(root, "Cold Coffee", R.id.item_plus_txt);
        // Two plus taps make one row of quantity 2, not two rows; the cart bar then shows 2 Items
        // and 2 × ₹99 = ₹198.00.
        assertEquals("2::1006", qty("1006"));
        assertEquals("2", HomeActivity.getParentChild("1006").getQty());
        assertEquals(View.VISIBLE, home.findViewById(R.id.cart_card).getVisibility());
        assertTrue(AppTestSupport.texts(home).containsAll(Arrays.asList("2 Items", "₹198.00")));

        tapRow(root, "Cold Coffee", R.id.item_minus_txt);
        tapRow(root, "Cold Coffee", R.id.item_minus_txt);
        // Going back to zero deletes both the row and its static copy, and the cart bar hides.
        assertNull(qty("1006"));
        assertNull(HomeActivity.getParentChild("1006"));
        assertEquals(View.GONE, home.findViewById(R.id.cart_card).getVisibility());
    }

    @Test
    public void menuThatCannotBeHadShowsNoMenu() {
        // With the menu sections endpoint failing, home has to show No menu found! and leave its
        // template list empty.
        server.failing("GET client/getAllMenuSections");
        HomeActivity home = open("5922");
        await(home.getWindow().getDecorView(), "No menu found!");
        assertTrue(MenuTest.<MenuProvider>frame(home).getTemplateList().isEmpty());
    }

    @Test
    public void apiDrivenListShowsSectionsWithTheirItemsFromHomeOrGivenSections() {
        HomeActivity home = home("5925");
        assertTrue(AppTestSupport.texts(home).containsAll(Arrays.asList("Beverages", "Chocolate Brownie", "Margherita Pizza")));

        MenuSectionModel desserts = new MenuSectionModel();
        desserts.setId("104");
        desserts.setSectionName("Desserts");
        // Passing only the Desserts section, id 104, limits the section screen to that section's
        // items, so Cold Coffee is absent.
        NavigateUtil.navigateToMenuSectionActivity(home, Collections.singletonList(desserts), true);
        MenuSectionActivity sections = AppTestSupport.followNext();
        await(sections.getWindow().getDecorView(), "Chocolate Brownie");
        assertFalse(AppTestSupport.texts(sections).contains("Cold Coffee"));
    }

    @Test
    public void sectionScreenShowsItsItemsUnderTheCartSummaryAndItsCardOpensTheCart() {
        HomeActivity home = home("5922");
        // A burger goes in the cart first, so the section screen's summary starts at 1 Items,
        // ₹129.00.
        tapRow(home.getWindow().getDecorView(), "Veg Crunch Burger", R.id.item_plus_txt);
        tap(home.getWindow().getDecorView(), "Beverages");
        Intent asked = AppTestSupport.nextStarted();
        // The section is built from home's own request so its result can be handed back to home
        // below.
        MenuSectionVariantsActivity section = Robolectric.buildActivity(MenuSectionVariantsActivity.class, asked).setup().get();
        View root = section.getWindow().getDecorView();
        await(root, "Cold Coffee");
        assertNull(find(root, "Veg Crunch Burger"));
        assertTrue(AppTestSupport.texts(section).containsAll(Arrays.asList("Beverages", "1 Items", "₹129.00")));

        tapRow(root, "Lemon Iced Tea", R.id.item_plus_txt);
        // Adding Lemon Iced Tea takes the summary to 2 Items and ₹218.00, so the tea adds ₹89 to
        // the ₹129 burger.
        assertTrue(AppTestSupport.texts(section).containsAll(Arrays.asList("2 Items", "₹218.00")));
        section.findViewById(R.id.cart_card).performClick();
        assertTrue(section.isFinishing());
        // The cart card finishes the section with result code 122; home, given that result,
        // switches its frame to CartFragment, whose Cash Payment text shows the cart has loaded.
        assertEquals(122, Shadows.shadowOf(section).getResultCode());
        Shadows.shadowOf(home).receiveResult(asked, 122, Shadows.shadowOf(section).getResultIntent());
        AppTestSupport.await(() -> frame(home) instanceof CartFragment);
        AppTestSupport.await(() -> AppTestSupport.texts(home).contains("Cash Payment"));
    }

    @Test
    public void wizardStepsChooseAddOnsWithinTheirMinAndMaxThenAddTheItemWithThem() {
        HomeActivity home = home("5922");
        tapRow(home.getWindow().getDecorView(), "Farmhouse Pizza", R.id.item_plus_txt);
        // The first step's title names both the item and the step.
        View step = sheet(home).getView();
        await(step, "Farmhouse Pizza: Choose your crust");
        // Cancel closes the sheet and adds nothing, not even the pizza itself.
        tap(step, "Cancel");
        assertNull(sheet(home));
        assertNull(qty("1002"));

        tapRow(home.getWindow().getDecorView(), "Farmhouse Pizza", R.id.item_plus_txt);
        View sheet = sheet(home).getView();
        await(sheet, "Choose your crust (min 1, max 1)");
        tap(sheet, "Add Items");
        // Add Items before the minimum is met only toasts; below, a second crust past max 1 is
        // refused with another toast.
        assertEquals("Please choose at least 1", ShadowToast.getTextOfLatestToast());
        tapRow(sheet, "Thin Crust", R.id.item_plus_txt);
        tapRow(sheet, "Classic Hand Tossed", R.id.item_plus_txt);
        assertEquals("You can choose at most 1", ShadowToast.getTextOfLatestToast());
        tap(sheet, "Add Items");
        // Passing the crust step moves on to toppings, which allow zero to three picks.
        await(sheet, "Extra toppings (min 0, max 3)");
        tapRow(sheet, "Extra Cheese", R.id.item_plus_txt);
        tapRow(sheet, "Jalapenos", R.id.item_plus_txt);
        tap(sheet, "Add Items");

        assertNull(sheet(home));
        // The pizza is a top-level row; each chosen add-on is a row of quantity 1 with 1002 as
        // parent and actual parent, and an add-on that was not taken has no row. The bar counts
        // add-ons as items, giving 4 Items at ₹429.00.
        assertEquals("1::1002", qty("1002"));
        assertEquals("1:1002:1002", qty("2002"));
        assertEquals("1:1002:1002", qty("2004"));
        assertNull(qty("2001"));
        assertTrue(AppTestSupport.texts(home).containsAll(Arrays.asList("4 Items", "₹429.00")));
    }

    @Test
    public void aWizardStepWhoseViewIsMadeAgainShowsItsSectionsOnce() {
        HomeActivity home = home("5922");
        tapRow(home.getWindow().getDecorView(), "Farmhouse Pizza", R.id.item_plus_txt);
        FragmentManager steps = sheet(home).getChildFragmentManager();
        Fragment step = steps.findFragmentById(R.id.wizard_frame);
        // Detaching and attaching the step destroys and recreates its view; the row count has to
        // stay the same, so a rebuilt view must not add its sections a second time.
        int rows = ((RecyclerView) step.requireView().findViewById(R.id.sheet_recycler)).getAdapter().getItemCount();
        steps.beginTransaction().detach(step).commitNow();
        steps.beginTransaction().attach(step).commitNow();
        assertEquals(rows, ((RecyclerView) step.requireView().findViewById(R.id.sheet_recycler)).getAdapter().getItemCount());
    }

    @Test
    public void detailMinusLowersASingleRowAndAsksBeforeRemovingSeveral() {
        HomeActivity home = home("5922");
        View root = home.getWindow().getDecorView();
        tapRow(root, "Cold Coffee", R.id.item_plus_txt);
        tapRow(root, "Cold Coffee", R.id.item_plus_txt);
        tapRow(root, "Cold Coffee", R.id.item_name_txt);
        MenuItemDetailActivity detail = AppTestSupport.followNext();
        // The detail screen shows name, description, price and current quantity as one joined
        // text.
        assertTrue(AppTestSupport.texts(detail).contains("Cold Coffee\nChilled coffee with milk\n₹99\nQuantity: 2"));
        // With quantity 2 on a single row, minus lowers it to 1 at once, without a dialog, and
        // home's cart bar follows.
        tap(detail.getWindow().getDecorView(), "-");
        assertEquals("1::1006", qty("1006"));
        assertEquals("1", HomeActivity.getParentChild("1006").getQty());
        assertTrue(AppTestSupport.texts(home).contains("1 Items"));

        tapRow(root, "Margherita Pizza", R.id.item_plus_txt);
        tapRow(sheet(home).getView(), "Thin Crust", R.id.item_plus_txt);
        // Add Items twice: once after picking the crust, once to pass the next step without picks.
        tap(sheet(home).getView(), "Add Items");
        tap(sheet(home).getView(), "Add Items");
        tapRow(root, "Margherita Pizza", R.id.item_name_txt);
        detail = AppTestSupport.followNext();
        // Margherita now has an add-on row as well, so minus asks first with a dialog.
        tap(detail.getWindow().getDecorView(), "-");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The negative button keeps the pizza at 1 in the database, in HomeActivity's list and on
        // the detail screen.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertEquals("1::1001", qty("1001"));
        AppTestSupport.await(() -> true);
        assertTrue(HomeActivity.cartItemsList.getItems().stream().anyMatch(c -> c.getItemId().equals("1001") && c.getQty().equals("1")));
        assertTrue(AppTestSupport.texts(detail).stream().anyMatch(t -> t.endsWith("Quantity: 1")));
        tap(detail.getWindow().getDecorView(), "-");
        // The positive button removes the pizza together with its add-on row 2002, while the
        // unrelated Cold Coffee row stays.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppTestSupport.await(() -> true);
        assertNull(qty("1001"));
        assertNull(qty("2002"));
        assertEquals("1::1006", qty("1006"));
    }

    @Test
    public void searchFindsItemsByNameKeepsRecentSearchesAndOpensTheWizardWithHomeTemplates() {
        HomeActivity home = home("5922");
        home.findViewById(R.id.search_ll).performClick();
        SearchActivity search = AppTestSupport.followNext();
        View root = search.getWindow().getDecorView();
        // An empty keyword only toasts a prompt.
        search(search, "");
        assertEquals("Please enter an item name", ShadowToast.getTextOfLatestToast());
        // Upper-case PIZZA finds the pizzas, so matching ignores case, and Cold Coffee is left
        // out.
        search(search, "PIZZA");
        await(root, "Farmhouse Pizza");
        assertTrue(find(root, "Chicken Tikka Pizza") != null);
        assertNull(find(root, "Cold Coffee"));
        // A search with no hits toasts and clears the earlier results.
        search(search, "sushi");
        AppTestSupport.await(() -> "No items found!".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(find(root, "Farmhouse Pizza"));
        // Recent searches are listed newest first and leave out the empty keyword.
        assertTrue(AppTestSupport.texts(search).contains("Recent searches:\nsushi\nPIZZA"));

        search(search, "margherita");
        await(root, "Margherita Pizza");
        tapRow(root, "Margherita Pizza", R.id.item_plus_txt);
        View sheet = ((WizardSheetFragment) search.getSupportFragmentManager().findFragmentByTag("WizardSheetFragment")).getView();
        // Adding from search opens the same wizard with templates HomeActivity already holds, so
        // the crust choices show.
        await(sheet, "Classic Hand Tossed");
        assertEquals(2, search.getMenuItems().size());
    }

    @Test
    public void secondSearchFindsItemsGroupedBySection() {
        HomeActivity home = home("5925");
        home.findViewById(R.id.search_ll).performClick();
        SearchActivityV2 search = AppTestSupport.followNext();
        // co matches Cold Coffee and Chocolate Brownie; results come grouped under their section
        // headers, and a section with no hit, such as Burgers, is left out.
        search(search, "co");
        await(search.getWindow().getDecorView(), "Cold Coffee");
        List<String> texts = AppTestSupport.texts(search);
        assertTrue(texts.containsAll(Arrays.asList("Beverages", "Desserts", "Chocolate Brownie")));
        assertFalse(texts.contains("Burgers"));
    }

    private static void search(Activity search, String keyword) {
        ((TextView) search.findViewById(R.id.plain_edit)).setText(keyword);
        search.findViewById(R.id.plain_btn).performClick();
        // The wait lets the search answer reach the screen before the caller checks it.
        AppTestSupport.await(() -> true);
    }
}

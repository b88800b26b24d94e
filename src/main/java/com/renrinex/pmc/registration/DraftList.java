/*
 * Shows the records of one entity type, chosen by the "farmerType" intent extra, as a swipeable
 * pager of tabs whose names and order come from the database. onCreate loads that tab list and
 * builds a localized toolbar title, then init creates the pager adapter, links the tab indicator
 * and sets up the add button. The add button, and the draggable overlay button built in addFView,
 * both call navigateToDestinationActivity, which opens the matching add screen and finishes this
 * list. onResume picks the visible tab from the "dataType" extra. farmerType is static because the
 * static PagerAdapter reads it when it creates fragments, so it must be set before the pager asks
 * for any page.
 */
package com.renrinex.pmc.registration;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.Display;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.rey.material.widget.FloatingActionButton;
import com.rey.material.widget.TabIndicatorView;
import com.renrinex.pmc.R;
import com.renrinex.pmc.common.ConstantsPMC;
import com.renrinex.pmc.common.Queries;
import com.renrinex.pmc.database.GetDataFromDB;
import com.renrinex.pmc.fragments.AddFarmer;
import com.renrinex.pmc.fragments.AddPotentialRetailer;
import com.renrinex.pmc.fragments.AddRetailer;
import com.renrinex.pmc.fragments.DraftFragment;
import com.renrinex.pmc.fragments.FarmersSearchFragment;
import com.renrinex.pmc.fragments.RetailersSearchFragment;
import com.renrinex.pmc.interfaces.IFragmentToActivity;
import com.renrinex.pmc.model.DraftListSwipeTabs;
import com.renrinex.pmc.textdrawable.ColorGenerator;
import com.renrinex.pmc.textdrawable.TextDrawable;
import com.renrinex.pmc.utils.CircleImageView;
import com.renrinex.pmc.utils.CustomActionBar;
import com.renrinex.pmc.utils.LabelUtils;
import com.renrinex.pmc.utils.UtilDeclarations;
import com.renrinex.pmc.views.CustomViewPager;
import com.github.amlcurran.showcaseview.ShowcaseView;
import com.github.amlcurran.showcaseview.targets.ViewTarget;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * The AdapterView item-click and IFragmentToActivity callbacks are implemented with empty bodies,
 * so clicks and messages routed through them do nothing here.
 */
public class DraftList extends AppCompatActivity implements AdapterView.OnItemClickListener, IFragmentToActivity {

    private static final String TAG = DraftList.class.getSimpleName();
    private FloatingActionButton fab;
    private Context context;
    /**
     * Static and shared with PagerAdapter.getItem and every DraftList instance; onCreate and
     * onResume both overwrite it from the current intent, so the last instance to run either one
     * decides the value for all.
     */
    private static String farmerType;
    private Context mContext;
    private Toolbar mToolbar;
    private TextDrawable.IBuilder mDrawableBuilder;
    private ColorGenerator mColorGenerator = ColorGenerator.MATERIAL;
    /**
     * Replaced in onCreate by the database tab list, whose order fixes the page positions;
     * StartOverlayFragment and the Village handling assume the ALL tab sits at position 3.
     */
    private ArrayList<DraftListSwipeTabs> dLST = new ArrayList<>();
    private GetDataFromDB getDataFromDB;
    private TabIndicatorView tiv;
    private PagerAdapter mPagerAdapter;
    private CustomViewPager vp;
    private GestureDetector gestureDetector;
    /**
     * The drag fields below are written and read only by the overlay button's touch listener in
     * addFView: init* hold the window offset and finger position at ACTION_DOWN, and new* hold the
     * candidate position checked against the screen size.
     */
    private int initX;
    private int initY;
    private int initViewX;
    private int initViewY;
    private boolean inDragMode;
    private int screenWidth;
    private int screenHight;
    private int newX;
    private int newY;
    private WindowManager windowManager;
    /**
     * Null until addFView runs; onPause removes it from the WindowManager while it is attached.
     */
    private CircleImageView globalView;
    private ShowcaseView showcaseView;
    /**
     * Nothing in this class changes it, so the walkthrough's click handler runs its step on every
     * click.
     */
    private int counter = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.draft_list);
        context = this;
        ConstantsPMC.getInstance().getLanguageConfigurations(context);
        // Loaded before init creates the adapter, because the adapter sizes its fragment array and
        // page count from this list.
        dLST = GetDataFromDB.getInstance().getSwipeTabsInDraftList();
        mContext = this;
        getDataFromDB = GetDataFromDB.getInstance();
        Intent intent = getIntent();
        // This extra must be present: each branch below calls equalsIgnoreCase on it, so a missing
        // value throws NullPointerException before init runs.
        farmerType = intent.getStringExtra("farmerType");
        // For each type the title is the database label for that type, or an English fallback when
        // the lookup returns null, followed by the app version in parentheses, for example "Farmer
        // Details(" + version + ")". The training/live check leads to the same title in both of
        // its branches.
        if (farmerType.equalsIgnoreCase("Farmer")) {
            if (ConstantsPMC.getInstance().getIsTrainingORLive() != 2) {
                if (GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_addFarmerDetailsText()) == null) {
                    mToolbar = CustomActionBar.initActionBar(this, "Farmer Details" + "(" + UtilDeclarations.getApplicationVersion(context) + ")");
                } else {
                    mToolbar = CustomActionBar.initActionBar(this, GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_addFarmerDetailsText()) + "(" + UtilDeclarations.getApplicationVersion(context) + ")");
                }
            } else {
                if (GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_addFarmerDetailsText()) == null) {
                    mToolbar = CustomActionBar.initActionBar(this, "Farmer Details" + "(" + UtilDeclarations.getApplicationVersion(context) + ")");
                } else {
                    mToolbar = CustomActionBar.initActionBar(this, GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_addFarmerDetailsText()) + "(" + UtilDeclarations.getApplicationVersion(context) + ")");
                }
            }
        } else if (farmerType.equalsIgnoreCase("Retailer")) {
            if (ConstantsPMC.getInstance().getIsTrainingORLive() != 2) {
                if (GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_retailerDetails()) == null) {
                    mToolbar = CustomActionBar.initActionBar(this, "Retailer Details" + "(" + UtilDeclarations.getApplicationVersion(context) + ")");
                } else {
                    mToolbar = CustomActionBar.initActionBar(this, GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_retailerDetails()) + "(" + UtilDeclarations.getApplicationVersion(context) + ")");
                }
            } else {
                if (GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_retailerDetails()) == null) {
                    mToolbar = CustomActionBar.initActionBar(this, "Retailer Details" + "(" + UtilDeclarations.getApplicationVersion(context) + ")");
                } else {
                    mToolbar = CustomActionBar.initActionBar(this, GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_retailerDetails()) + "(" + UtilDeclarations.getApplicationVersion(context) + ")");
                }
            }
        } else if (farmerType.equalsIgnoreCase("Planter")) {
            if (ConstantsPMC.getInstance().getIsTrainingORLive() != 2) {
                if (GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_addPlanterHomeText()) == null) {
                    mToolbar = CustomActionBar.initActionBar(this, "Planter Details" + "(" + UtilDeclarations.getApplicationVersion(context) + ")");
                } else {
                    mToolbar = CustomActionBar.initActionBar(this, GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_addPlanterHomeText()) + "(" + UtilDeclarations.getApplicationVersion(context) + ")");
                }
            } else {
                if (GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_addPlanterHomeText()) == null) {
                    mToolbar = CustomActionBar.initActionBar(this, "Planter Details" + "(" + UtilDeclarations.getApplicationVersion(context) + ")");
                } else {
                    mToolbar = CustomActionBar.initActionBar(this, GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_addPlanterHomeText()) + "(" + UtilDeclarations.getApplicationVersion(context) + ")");
                }
            }
        } else if (farmerType.equalsIgnoreCase("Village")) {
            if (ConstantsPMC.getInstance().getIsTrainingORLive() != 2) {
                if (GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_addVillageText()) == null) {
                    mToolbar = CustomActionBar.initActionBar(this, "Village Details" + "(" + UtilDeclarations.getApplicationVersion(context) + ")");
                } else {
                    mToolbar = CustomActionBar.initActionBar(this, GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_addVillageText()) + "(" + UtilDeclarations.getApplicationVersion(context) + ")");
                }
            } else {
                if (GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_addVillageText()) == null) {
                    mToolbar = CustomActionBar.initActionBar(this, "Village Details" + "(" + UtilDeclarations.getApplicationVersion(context) + ")");

                } else {
                    mToolbar = CustomActionBar.initActionBar(this, GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_addVillageText()) + "(" + UtilDeclarations.getApplicationVersion(context) + ")");
                }
            }
        } else if (farmerType.equalsIgnoreCase("Distributor")) {
            if (ConstantsPMC.getInstance().getIsTrainingORLive() != 2) {
                if (GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_distributorDetails()) == null) {
                    mToolbar = CustomActionBar.initActionBar(this, "Distributor Details" + "(" + UtilDeclarations.getApplicationVersion(context) + ")");
                } else {
                    mToolbar = CustomActionBar.initActionBar(this, GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_distributorDetails()) + "(" + UtilDeclarations.getApplicationVersion(context) + ")");
                }
            } else {
                if (GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_distributorDetails()) == null) {
                    mToolbar = CustomActionBar.initActionBar(this, "Distributor Details" + "(" + UtilDeclarations.getApplicationVersion(context) + ")");
                } else {
                    mToolbar = CustomActionBar.initActionBar(this, GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_distributorDetails()) + "(" + UtilDeclarations.getApplicationVersion(context) + ")");
                }
            }
        } else if (farmerType.equalsIgnoreCase("PotentialRetailer")) {
            // The two Potential types use a fixed English title and do no label lookup.
            if (ConstantsPMC.getInstance().getIsTrainingORLive() != 2) {
                mToolbar = CustomActionBar.initActionBar(this, "Potential Retailer Details" + "(" + UtilDeclarations.getApplicationVersion(context) + ")");
            } else {
                mToolbar = CustomActionBar.initActionBar(this, "Potential Retailer Details" + "(" + UtilDeclarations.getApplicationVersion(context) + ")");
            }
        } else if (farmerType.equalsIgnoreCase("PotentialDistributor")) {
            if (ConstantsPMC.getInstance().getIsTrainingORLive() != 2) {
                mToolbar = CustomActionBar.initActionBar(this, "Potential Distributor Details" + "(" + UtilDeclarations.getApplicationVersion(context) + ")");
            } else {
                mToolbar = CustomActionBar.initActionBar(this, "Potential Distributor Details" + "(" + UtilDeclarations.getApplicationVersion(context) + ")");
            }
        }

        // Must run after farmerType is set, since the adapter, the add button rules and the
        // Village handling all read it.
        init();
    }

    /**
     * Wires the pager, its tab indicator and the add button. The Village and lookup-flag rules
     * below can only hide the button, never show it again.
     */
    private void init() {
        vp = findViewById(R.id.main_vp);
        tiv = findViewById(R.id.main_tiv);
        // Used only by the overlay's touch listener; SingleTapConfirm reports a completed tap so
        // the listener can tell a tap from a drag.
        gestureDetector = new GestureDetector(context, new SingleTapConfirm());


        // One page per entry of dLST; getItem creates each page's fragment lazily.
        mPagerAdapter = new PagerAdapter(this.getSupportFragmentManager(), dLST);
        vp.setAdapter(mPagerAdapter);

        // The indicator builds its tabs from the adapter's page titles and follows the pager's
        // scrolling.
        tiv.setTabIndicatorFactory(new TabIndicatorView.ViewPagerIndicatorFactory(vp));
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }
        });

        fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the add screen for the current type; this list then finishes, so Back does
                // not return to it.
                navigateToDestinationActivity("-1");
            }
        });

        // The Village list has no add button. It opens the search overlay on the ALL tab instead,
        // once the pager has laid out that tab (onResume selects it).
        if (farmerType.equalsIgnoreCase("Village")) {
            fab.setVisibility(View.GONE);
            vp.post(new Runnable() {
                @Override
                public void run() {
                    StartOverlayFragment();
                }
            });
        }

        // A lookup value of 1 for the type's "IsNotRequireAdd..." item hides the add button, for
        // Distributor and Retailer only. Any exception thrown by the lookup is printed and the
        // button stays as it was.
        try {
            if (farmerType.equals("Distributor") || farmerType.equals("Retailer")) {
                long itemValue = 0;
                if (farmerType.equals("Distributor")) {
                    // itemValue starts at 0, so the button stays visible unless the lookup returns
                    // exactly 1.
                    itemValue = GetDataFromDB.getInstance().getLookupValue(Queries.getInstance().getItemValue("IsNotRequireAddDistributor"));
                } else if (farmerType.equals("Retailer")) {
                    itemValue = GetDataFromDB.getInstance().getLookupValue(Queries.getInstance().getItemValue("IsNotRequireAddRetailer"));
                }
                if (itemValue == 1) {
                    fab.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returning true from onSingleTapUp makes GestureDetector.onTouchEvent return true for the
     * final event of a single tap, which the overlay treats as a click.
     */
    private class SingleTapConfirm extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapUp(MotionEvent event) {
            return true;
        }
    }

    /**
     * Picks the add screen from farmerType with exact, case-sensitive matches: Farmer and Planter
     * open AddFarmer, Retailer and Distributor open AddRetailer, and the two Potential types open
     * AddPotentialRetailer. The type is passed on as the "farmerType" extra, and the string
     * argument is not read.
     */
    private void navigateToDestinationActivity(String s) {
        Intent intent = null;
        if (farmerType.equals("Farmer")) {
            intent = new Intent(DraftList.this, AddFarmer.class);
            intent.putExtra("farmerType", "Farmer");

        } else if (farmerType.equals("Retailer")) {
            intent = new Intent(DraftList.this, AddRetailer.class);
            intent.putExtra("farmerType", "Retailer");
        } else if (farmerType.equals("Planter")) {
            intent = new Intent(DraftList.this, AddFarmer.class);
            intent.putExtra("farmerType", "Planter");
        } else if (farmerType.equals("Planter")) {
            intent = new Intent(DraftList.this, AddFarmer.class);
            intent.putExtra("farmerType", "Village");
        } else if (farmerType.equals("Distributor")) {
            intent = new Intent(DraftList.this, AddRetailer.class);
            intent.putExtra("farmerType", "Distributor");
        } else if (farmerType.equals("PotentialRetailer")) {
            intent = new Intent(DraftList.this, AddPotentialRetailer.class);
            intent.putExtra("farmerType", "PotentialRetailer");
        }else if (farmerType.equals("PotentialDistributor")) {
            intent = new Intent(DraftList.this, AddPotentialRetailer.class);
            intent.putExtra("farmerType", "PotentialDistributor");
        }
        // With FLAG_ACTIVITY_CLEAR_TOP, an instance of the target already in the task is brought
        // to the front and the activities above it are closed, instead of stacking a second copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mContext.startActivity(intent);
        finish();

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void showToast(String message) {

    }


    /**
     * getIntent returns the intent that started this activity unless setIntent replaced it, so the
     * same extras are read on every resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Intent intentFromPreviousActivity = getIntent();
        String dataType = intentFromPreviousActivity.getStringExtra("dataType");
        // Read again so the shared static value matches this activity's own extra after another
        // instance may have overwritten it.
        farmerType = intentFromPreviousActivity.getStringExtra("farmerType");
        if (dataType != null) {
            // Mapping: "draft" and "newRecord" select 0, "notSent" selects 1, any other non-null
            // value except "rejected" selects 2, and a missing value selects 0 (3, ALL, for Village).
            if (dataType.equals("draft") || dataType.equals("newRecord")) {
                vp.setCurrentItem(0);
            } else if (dataType.equals("notSent")) {
                vp.setCurrentItem(1);
            } else if (dataType.equals("rejected")) {
                // rejected records keep the current tab
            } else {
                vp.setCurrentItem(2);
            }
        } else {
            vp.setCurrentItem(farmerType.equalsIgnoreCase("Village") ? 3 : 0);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * isAttachedToWindow needs API 19, hence the annotation. Removing the overlay here keeps the
     * floating button from staying on screen once this activity is paused.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    protected void onPause() {
        super.onPause();
        if (globalView != null) {
            if (globalView.isAttachedToWindow()) {
                windowManager.removeView(globalView);
            }
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    /**
     * Adds a 50dp round add button as a separate TYPE_PHONE window, which Android allows only with
     * the overlay permission. FLAG_NOT_FOCUSABLE lets key input pass to the windows behind it. The
     * screen size is cached here to bound the dragging.
     */
    private void addFView() {
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        Display display = windowManager.getDefaultDisplay();
        display.getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
        screenHight = displayMetrics.heightPixels;
        inDragMode = false;

        globalView = new CircleImageView(context);
        globalView.setImageResource(R.drawable.ic_menu_btn_add);
        globalView.setBackgroundResource(R.color.colorPrimaryHalf);

        final WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                UtilDeclarations.convertDiptoPix(50, context),
                UtilDeclarations.convertDiptoPix(50, context),
                WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);

        // With BOTTOM|RIGHT gravity, params.x and params.y are distances from the right and bottom
        // edges, starting at 15dp and 120dp, which is why the move math below subtracts the
        // finger's raw position.
        params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        params.x = UtilDeclarations.convertDiptoPix(15, context);
        params.y = UtilDeclarations.convertDiptoPix(120, context);
        globalView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // The tap is checked first, so a completed tap launches the add screen and skips
                // all the move handling for that event.
                if (gestureDetector.onTouchEvent(event)) {
                    navigateToDestinationActivity("-1");
                    return true;
                }
                // DOWN records the start state, while DOWN, MOVE and UP all fall through to the
                // position update. Any other action returns early without moving the window.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        inDragMode = true;
                        initX = params.x;
                        initY = params.y;
                        initViewX = Math
                                .abs((int) event.getRawX()
                                        - ((ImageView) v).getLeft());
                        initViewY = Math
                                .abs((int) event.getRawY()
                                        - ((ImageView) v).getTop());
                        // Reset right after DOWN, so inDragMode is false on every event that
                        // reaches the check below and the window follows the finger on each of
                        // them.
                        inDragMode = false;
                        break;
                    }
                    case MotionEvent.ACTION_MOVE: {
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        inDragMode = false;
                        break;
                    }
                    default:
                        return true;
                }
                if (!inDragMode) {
                    // Example: with the view's left at 0, a DOWN at raw X 900 with params.x 40
                    // gives initViewX 900; a later raw X of 870 gives newX = 40 + 900 - 870 = 70,
                    // so the window moves 30px farther from the right edge as the finger moves
                    // left.
                    newX = initX + initViewX - (int) event.getRawX();
                    newY = initY - (int) event.getRawY() + initViewY;
                    // The bounds are exclusive, so a position of 0 or of the full screen size is
                    // rejected and the window keeps its last accepted position.
                    if (newX > 0 && newX < screenWidth && newY > 0
                            && newY < screenHight) {
                        params.x = newX;
                        params.y = newY;
                        windowManager.updateViewLayout(globalView, params);
                    } else {
                        inDragMode = false;
                    }
                }
                return true;
            }
        });
        windowManager.addView(globalView, params);
    }

    /**
     * Disables the add button and shows a material showcase highlighting it, titled with the raw
     * farmerType. The button is enabled again only from the showcase's Next click.
     */
    private void showWalkthrough() {
        fab.setEnabled(false);

        RelativeLayout.LayoutParams lps = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lps.addRule(RelativeLayout.CENTER_IN_PARENT);
        showcaseView = new ShowcaseView.Builder(this)
                .setTarget(new ViewTarget(fab))
                .setContentTitle("ADD " + farmerType)
                .setContentText("Click Here to add " + farmerType)
                .withMaterialShowcase()
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (counter == 0) {
                            try {
                                // Thread.sleep pauses the click handler's thread for 500 ms before
                                // the tab switch; an interrupt is printed and the steps still run.
                                Thread.sleep(500);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            // Selects the ALL tab first, because StartOverlayFragment looks up the
                            // fragment at position 3 in the adapter.
                            vp.setCurrentItem(3);
                            StartOverlayFragment();
                            showcaseView.hide();
                            fab.setEnabled(true);
                            Toast.makeText(getBaseContext(), "Testing", Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .build();
        // CENTER_IN_PARENT places the Next button in the middle of the showcase overlay.
        showcaseView.setButtonPosition(lps);
        showcaseView.setButtonText("Next");
    }

    /**
     * Static nested adapter, so it holds no reference to the activity and reads the static
     * farmerType instead. Created fragments are cached strongly by position in mFragments, while
     * instantiatedFragments weakly tracks the ones currently attached, so getFragment can return a
     * live page.
     */
    private static class PagerAdapter extends FragmentStatePagerAdapter {

        /**
         * Replaced by the constructor argument; the initial empty list is never read.
         */
        ArrayList<DraftListSwipeTabs> mTabs = new ArrayList<>();

        /**
         * Sized to the tab count once in the constructor; getCount returns this length, so tabs
         * added to the list later do not create new pages.
         */
        Fragment[] mFragments;
        private final SparseArray<WeakReference<Fragment>> instantiatedFragments = new SparseArray<>();

        public PagerAdapter(FragmentManager fm, ArrayList<DraftListSwipeTabs> tabs) {
            super(fm);
            mTabs = tabs;
            mFragments = new Fragment[tabs.size()];
        }

        /**
         * Stores the fragment at the first tab whose name matches case-insensitively; with no
         * match, nothing changes.
         */
        private void setFragment(String fragmentTabName, Fragment fragment) {
            for (int i = 0; i < mTabs.size(); i++) {
                if ((mTabs.get(i).getTab()).equalsIgnoreCase(fragmentTabName)) {
                    mFragments[i] = fragment;
                    break;
                }
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The superclass returns the fragment already held by the FragmentManager for this
            // position, or calls getItem to create one.
            final Fragment fragment = (Fragment) super.instantiateItem(container, position);
            instantiatedFragments.put(position, new WeakReference<>(fragment)); //存储弱引用
            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            instantiatedFragments.remove(position);//移除弱引用
            super.destroyItem(container, position, object);
        }

        /**
         * Returns null when the page at this position was never instantiated, has been destroyed
         * by the pager, or its fragment has been garbage-collected.
         */
        @Nullable
        public Fragment getFragment(int position) {
            final WeakReference<Fragment> wr = instantiatedFragments.get(position);
            if (wr != null) {
                return wr.get();
            } else {
                return null;
            }
        }


        /**
         * Creates each page once and reuses it from mFragments. The switch on the tab name is
         * case-sensitive, and a name other than the four listed leaves the slot null, so null is
         * returned for that page.
         */
        @Override
        public Fragment getItem(int position) {
            if (mFragments[position] == null) {
                switch (mTabs.get(position).getTab()) {
                    // The three list tabs share DraftFragment; the position tells each instance
                    // which list it shows.
                    case "DRAFT":
                        mFragments[position] = DraftFragment.newInstance(position, farmerType);
                        break;
                    case "NOTSENT":
                        mFragments[position] = DraftFragment.newInstance(position, farmerType);
                        break;
                    case "SENT":
                        mFragments[position] = DraftFragment.newInstance(position, farmerType);
                        break;
                    // Farmer, Planter and Village get the farmer search; every other type,
                    // including Retailer, gets the retailer search.
                    case "ALL":
                        if (farmerType.equals("Farmer")) {
                            mFragments[position] = FarmersSearchFragment.newInstance(farmerType);
                        } else if (farmerType.equals("Planter")) {
                            mFragments[position] = FarmersSearchFragment.newInstance(farmerType);
                        } else if (farmerType.equals("Village")) {
                            mFragments[position] = FarmersSearchFragment.newInstance(farmerType);
                        } else if (farmerType.equals("Distributor")) {
                            mFragments[position] = RetailersSearchFragment.newInstance(farmerType);
                        } else if (farmerType.equals("PotentialRetailer")) {
                            mFragments[position] = RetailersSearchFragment.newInstance(farmerType);
                        } else if (farmerType.equals("PotentialDistributor")) {
                            mFragments[position] = RetailersSearchFragment.newInstance(farmerType);
                        } else {
                            mFragments[position] = RetailersSearchFragment.newInstance(farmerType);
                        }

                        break;
                }
            }
            return mFragments[position];
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // toUpperCase uses the default locale, so the displayed title can differ by device
            // language for some letters.
            return mTabs.get(position).getTabName().toUpperCase();
        }

        @Override
        public int getCount() {
            return mFragments.length;
        }

    }

    /**
     * Calls fragmentCommunication on the ALL page at position 3, cast to FarmersSearchFragment for
     * Farmer, Planter and Village and to RetailersSearchFragment otherwise. Position 3 must
     * already be instantiated and be the ALL tab, or getFragment returns null or the cast throws.
     */
    private void StartOverlayFragment() {
        if (farmerType.equals("Farmer")) {
            FarmersSearchFragment farmersSearchFragment = (FarmersSearchFragment) mPagerAdapter.getFragment(3);
            farmersSearchFragment.fragmentCommunication();
        } else if (farmerType.equals("Planter")) {
            FarmersSearchFragment farmersSearchFragment = (FarmersSearchFragment) mPagerAdapter.getFragment(3);
            farmersSearchFragment.fragmentCommunication();
        } else if (farmerType.equals("Village")) {
            FarmersSearchFragment farmersSearchFragment = (FarmersSearchFragment) mPagerAdapter.getFragment(3);
            farmersSearchFragment.fragmentCommunication();
        } else {
            RetailersSearchFragment retailersSearchFragment = (RetailersSearchFragment) mPagerAdapter.getFragment(3);
            retailersSearchFragment.fragmentCommunication();
        }
    }

    @Override
    public void communicateToFragment() {

    }
}

/*
 * Shows the shopping cart as a list with select-all, edit/delete and checkout, either as a main
 * tab or inside ShoppingCartActivity, depending on the IS_MAIN argument. With no user logged in,
 * the contents come from CartSyncManager; otherwise they come from GetShoppingCartRequest. Both
 * paths replace cartItems, hand the list to cartAdapter, then call updateEmptyState and
 * updateSelectionAndTotal. The package-level listener classes hold this fragment and call back
 * into its package-private fields and methods, so those fields are shared state. onCreateView must
 * run first, because it injects the views and creates cartAdapter, which the other methods use.
 */
package com.nortanex.loveman.act.shoppingcart;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.nortanex.loveman.MainActivity;
import com.nortanex.loveman.R;
import com.nortanex.loveman.act.FinalActivity;
import com.nortanex.loveman.act.goodsdetail.CheckGoodsRequest;
import com.nortanex.loveman.act.goodsdetail.OrderPreCheckRequest;
import com.nortanex.loveman.act.goodsdetail.MallActivity;
import com.nortanex.loveman.act.goodsdetail.entity.GoodsShoppingCartItemEntity;
import com.nortanex.loveman.act.shoppingcart.entity.DeleteShoppingCartRequest;
import com.nortanex.loveman.base.BaseFragment;
import com.nortanex.loveman.cart.CartSyncManager;
import com.nortanex.loveman.json.JsonUtils;
import com.nortanex.loveman.ui.adapter.CartAdapter;
import com.nortanex.loveman.util.AppPrefs;
import com.nortanex.loveman.util.EventTracker;
import com.nortanex.loveman.util.UserSession;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 购物车fragment。有2种用法，作为底部主tab导航使用，或者作为单独的activity使用。
 */
public class MainShoppingCartFragment extends BaseFragment implements OnClickListener {

	/**
	 * Key of the boolean argument. false gives standalone mode, with hidden bars, a back button
	 * and loading on resume. With no arguments at all, the fragment stays in main mode.
	 */
	public static final String MAIN_ARG_KEY = "IS_MAIN";

	@ViewInject(id = R.id.list_view_content)
	private ListView cartListView;

	@ViewInject(id = R.id.tV_edit)
	private TextView editButton;

	@ViewInject(id = R.id.iV_select_all_top)
	private ImageView selectAllTop;
	@ViewInject(id = R.id.iV_select_all_bottom)
	private ImageView selectAllBottom;

	@ViewInject(id = R.id.tV_totle_price)
	private TextView totalPriceText;

	@ViewInject(id = R.id.bt_close_account)
	private Button checkoutButton;

	@ViewInject(id = R.id.bt_delete)
	private Button deleteButton;

	@ViewInject(id = R.id.top_edit_layout)
	private View editLayout;

	@ViewInject(id = R.id.top_done_layout)
	private View doneLayout;

	@ViewInject(id = R.id.checkout_bar_layout)
	private View checkoutBarLayout;

	@ViewInject(id = R.id.empty_ui_container)
	private View emptyView;
	
	@ViewInject(id = R.id.non_empty_ui_container)
	private View nonEmptyView;

	@ViewInject(id = R.id.back_button_layout)
	private View backLayout;

	@ViewInject(id = R.id.top_bar_layout)
	private View topBarLayout;

	@ViewInject(id = R.id.bottom_bottom_bar)
	private View bottomBarLayout;

	/**
	 * Cached across onCreateView calls, so the views, adapter and listeners are built only once.
	 */
	private View rootView;

	/**
	 * 要删除的列表
	 */
	List<GoodsShoppingCartItemEntity> pendingDeleteItems = new ArrayList<GoodsShoppingCartItemEntity>();

	/**
	 * 购物车商品列表
	 */
	List<GoodsShoppingCartItemEntity> cartItems = new ArrayList<GoodsShoppingCartItemEntity>();

	/**
	 * 购物车显示适配器
	 */
	CartAdapter cartAdapter = null;
	
	/**
	 * 通知购物车商品数量的接口
	 */
	CartCountListener countListener = null;

	/**
	 * Recomputed by updateSelectionAndTotal; it ends true only when the list is non-empty and
	 * every item is selected.
	 */
	private boolean allSelected = false;

	/**
	 * Read by refreshEditMode to choose the layout; DeleteCartListener and deleteSelected reset it
	 * to false when the cart becomes empty.
	 */
	boolean editMode = false;
	/**
	 * When logged in, this is the server's total; offline, it is the number of stored entries.
	 * Each load reports it to countListener.
	 */
	int totalCount = 0;

	/**
	 * Starts true and is overwritten in onCreateView only when arguments are present.
	 */
	private boolean isMainScreen = true;

	/**
	 * 增加商品数量，一个一个增加
	 * 
	 * @param item
	 */
	void increaseQuantity(final GoodsShoppingCartItemEntity item) {
		// With no user logged in, the item is written to CartSyncManager and the change is
		// tracked; no network request is made.
		if (!UserSession.isLoggedIn()) {
			item.setNum(item.getNum());
			EventTracker.trackCartChange(item.getProductBaseId());
			CartSyncManager.getInstance().saveItem(item);

			return;
		}
		final List<GoodsShoppingCartItemEntity> cartItems = new ArrayList<GoodsShoppingCartItemEntity>();
		// The JSON round trip makes a separate copy, so setting its count to 1 leaves the listed
		// item unchanged; the copy is the one sent.
		GoodsShoppingCartItemEntity cartItem = JsonUtils.fromJson(JsonUtils.toJson(item), GoodsShoppingCartItemEntity.class);
		cartItem.setNum(1);
		cartItems.add(cartItem);
		CheckGoodsRequest req = new CheckGoodsRequest();
		req.setShoppingCartItems(cartItems);
		req.setUserInfoId(UserSession.getUserInfoId());
		req.setNetworkListener(new AddToCartListener(this));
		req.getDataFromServer();
	}

	/**
	 * 减少商品数量，一个一个减少
	 * 
	 * @param item
	 */
	void decreaseQuantity(final GoodsShoppingCartItemEntity item) {
		// Offline path: the same local save and tracking as increaseQuantity, with no request.
		if (!UserSession.isLoggedIn()) {
			item.setNum(item.getNum());

			EventTracker.trackCartChange(item.getProductBaseId());
			CartSyncManager.getInstance().saveItem(item);

			return;
		}

		final List<GoodsShoppingCartItemEntity> cartItems = new ArrayList<GoodsShoppingCartItemEntity>();
		GoodsShoppingCartItemEntity cartItem = JsonUtils.fromJson(JsonUtils.toJson(item), GoodsShoppingCartItemEntity.class);
		// A count of -1 on the copy is what marks this request as a decrease, against +1 in
		// increaseQuantity.
		cartItem.setNum(-1);
		cartItems.add(cartItem);
		CheckGoodsRequest req = new CheckGoodsRequest();
		req.setShoppingCartItems(cartItems);
		req.setUserInfoId(UserSession.getUserInfoId());
		req.setNetworkListener(new DecrementCartListener(this));
		req.getDataFromServer();
	}

	/**
	 * Returns the first item in cartItems whose sku id equals skuId, or null. The reload paths use
	 * it to carry selection over from the list being replaced.
	 */
	GoodsShoppingCartItemEntity findCartItem(final String skuId) {
		for (GoodsShoppingCartItemEntity e : cartItems) {
			if (e.getProductSkuInfoId().equals(skuId)) {
				return e;
			}
		}
		return null;
	}

	/**
	 * 更新购物车空或非空UI
	 */
	final void updateEmptyState() {
		// The null checks let this run before onCreateView has injected the views, for example
		// from clearCart.
		if (editButton != null && emptyView != null && nonEmptyView != null) {
			if (cartItems.isEmpty()) {
				editButton.setVisibility(View.INVISIBLE);

				emptyView.setVisibility(View.VISIBLE);
				nonEmptyView.setVisibility(View.GONE);
			} else {
				editButton.setVisibility(View.VISIBLE);

				emptyView.setVisibility(View.GONE);
				nonEmptyView.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * 刷新编辑状态
	 */
	final void refreshEditMode() {
		// Recomputing first keeps the icons and total current when edit mode switches; this and
		// the view calls below need onCreateView to have run.
		updateSelectionAndTotal();

		// Edit mode shows doneLayout and labels the button 完成; otherwise editLayout is shown and
		// the label is 编辑.
		if (editMode) {
			doneLayout.setVisibility(View.VISIBLE);
			editLayout.setVisibility(View.GONE);

			editButton.setText("完成");
		} else {
			doneLayout.setVisibility(View.GONE);
			editLayout.setVisibility(View.VISIBLE);

			editButton.setText("编辑");
		}
	}

	/**
	 * 更新购物车选中和合计价格
	 */
	final void updateSelectionAndTotal() {
		// Starts true, and any unselected item or an empty list clears it. Example: a selected
		// item with count 2 and real price 1999 plus one unselected item give totalPrice 3998,
		// allSelected false and the text ￥39.98.
		allSelected = true;
		long totalPrice = 0;

		// Reads the adapter's list, which after loadCart or onCreateView is the same list object
		// as cartItems.
		final List<GoodsShoppingCartItemEntity> l = cartAdapter.getCartItems();
		if (l != null && l.size() > 0) {
			long n = 0;
			for (GoodsShoppingCartItemEntity e : l) {
				if (e.isSel()) {
					n = e.getNum();
					totalPrice += n * e.getSkuRealPrice();
				} else
					allSelected = false;
			}
		} else
			allSelected = false;

		selectAllTop.setSelected(allSelected);
		selectAllBottom.setSelected(allSelected);

		// The summed price is divided by 100.0 and shown with two decimals, so 3750 becomes
		// ￥37.50.
		totalPriceText.setText("￥" + String.format("%.2f", totalPrice / 100.0));
	}

	/**
	 * 结算
	 */
	private void checkout() {
		// Only selected items are checked out; if none are selected, a toast is shown and no
		// request is sent.
		final List<GoodsShoppingCartItemEntity> selItems = new ArrayList<GoodsShoppingCartItemEntity>();
		for (GoodsShoppingCartItemEntity e : cartItems) {
			if (e.isSel()) {
				selItems.add(e);
			}
		}

		if (selItems.size() == 0) {
			showToast("请选择商品");
			return;
		}

		// 调用结算
		OrderPreCheckRequest req = new OrderPreCheckRequest();
		// CheckoutListener applies the server's corrections and then opens the order confirmation
		// screen.
		req.setNetworkListener(new CheckoutListener(this));

		String provinceCode = AppPrefs.getProvinceCode();
		// A stored province code is set; without one the request sends "1".
		if (provinceCode != null) {
			req.setProvinceCode(provinceCode);
		}

		req.setCartItems(selItems);

		// The loading indicator is shown just before sending; both CheckoutListener callbacks hide
		// it.
		showLoading();
		req.getDataFromServer();
	}

	/**
	 * 删除选中的商品
	 */
	final void deleteSelected() {
		// Logged in: one request deletes every pending item, and DeleteCartListener removes them
		// locally and reloads.
		if (UserSession.isLoggedIn()) {
			DeleteShoppingCartRequest req = new DeleteShoppingCartRequest();
			req.setItems(pendingDeleteItems);
			req.setUserInfoId(UserSession.getUserInfoId());
			req.setNetworkListener(new DeleteCartListener(this));
			showLoading();
			req.getDataFromServer();
		} else {
			// Offline: each pending item is removed from the local store and the list is reloaded
			// from that store; edit mode is left once the list is empty.
			for (GoodsShoppingCartItemEntity e : pendingDeleteItems) {
				CartSyncManager.getInstance().removeItem(e);
				cartAdapter.notifyDataSetChanged();
				updateEmptyState();
				loadCart();

				if (cartItems.isEmpty()) {
					editMode = false;
					refreshEditMode();
				}
			}
		}
	}

	/**
	 * Reloads the cart. onCreateView calls this in main mode, and onResume calls it in standalone
	 * mode.
	 */
	@Override
	protected void onFragmentShown() {
		// 加载购物车
		loadCart();
	}

	@Override
	protected void onFragmentHidden() {

	}
	
	/**
	 * Receives the count after every load; it can be set before the view exists.
	 */
	public void setCountListener(CartCountListener listener) {
		this.countListener = listener;
	}

	/**
	 * 清空购物车
	 */
	public void clearCart() {
		// Empties cartItems in place and updates the empty state; the adapter is notified only if
		// it has already been created.
		cartItems.clear();
		updateEmptyState();

		if (cartAdapter != null) {
			cartAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * 加载购物车中的商品
	 */
	public void loadCart() {
		// Does nothing until onCreateView has created cartAdapter.
		if (cartAdapter != null) {
			// The offline path runs synchronously from CartSyncManager, with no loading indicator.
			if (!UserSession.isLoggedIn()) {
				final List<GoodsShoppingCartItemEntity> l = new ArrayList<GoodsShoppingCartItemEntity>();
				final List<GoodsShoppingCartItemEntity> ll = CartSyncManager.getInstance().getItems();
				if (ll != null) {

					// Each stored entry takes the selection of the old item with the same sku id,
					// so a reload keeps the user's ticks.
					for (GoodsShoppingCartItemEntity e : ll) {
						// 找到这个sku是否存在，并且被选中了
						final GoodsShoppingCartItemEntity oldCartItem = findCartItem(e.getProductSkuInfoId());
						if (oldCartItem != null) {
							e.setSel(oldCartItem.isSel());
						}

						l.add(e);
					}
				}

				cartItems = l;

				// Update the cart count.
				totalCount = cartItems.size();
				if (countListener != null) {
					countListener.onCountChanged(totalCount);
				}
				
				// The adapter is given the new list before it is notified, because cartItems was
				// replaced with a new object.
				cartAdapter.setCartItems(cartItems);
				cartAdapter.notifyDataSetChanged();

				updateEmptyState();
				updateSelectionAndTotal();
			} else {
				// Logged in: the fetch is asynchronous, and LoadCartListener applies the result
				// and hides the loading indicator.
				GetShoppingCartRequest req = new GetShoppingCartRequest();
				req.setState(1);
				req.setUserInfoId(UserSession.getUserInfoId());
				req.setNetworkListener(new LoadCartListener(this));
				showLoading();
				req.getDataFromServer();
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iV_select_all_top:
			// The icon is toggled first and its state is applied to every item.
			// updateSelectionAndTotal then recomputes allSelected from the items, so on an empty
			// cart the icon ends unselected again.
			selectAllTop.setSelected(!selectAllTop.isSelected());
			allSelected = selectAllTop.isSelected();

			final List<GoodsShoppingCartItemEntity> goodsLst = cartAdapter.getCartItems();

			if (goodsLst != null) {
				for (GoodsShoppingCartItemEntity e : goodsLst) {
					e.setSel(allSelected);
				}
				cartAdapter.notifyDataSetChanged();
			}

			updateSelectionAndTotal();

			break;
		case R.id.iV_select_all_bottom:
			// Mirrors the top select-all button for the one in the bottom bar.
			selectAllBottom.setSelected(!selectAllBottom.isSelected());
			allSelected = selectAllBottom.isSelected();

			final List<GoodsShoppingCartItemEntity> goodsLst2 = cartAdapter.getCartItems();
			if (goodsLst2 != null) {
				for (GoodsShoppingCartItemEntity e : goodsLst2) {
					e.setSel(allSelected);
				}
				cartAdapter.notifyDataSetChanged();
			}

			updateSelectionAndTotal();

			break;
		case R.id.tV_edit:
			// Toggles edit mode and refreshes the layouts, icons and total.
			editMode = !editMode;
			refreshEditMode();
			break;
		case R.id.bt_delete:
			// The pending list is rebuilt from the selected items on each tap; with nothing
			// selected, a toast is shown and no dialog opens.
			pendingDeleteItems.clear();

			final List<GoodsShoppingCartItemEntity> goodsDeleteLst = cartAdapter.getCartItems();
			if (goodsDeleteLst != null) {
				for (GoodsShoppingCartItemEntity e : goodsDeleteLst) {
					if (e.isSel()) {
						pendingDeleteItems.add(e);
					}
				}
			}

			if (pendingDeleteItems.size() == 0) {
				showToast("请选择要删除的商品");
				break;
			}

			// The dialog is shown before getWindow().setContentView, so the custom layout replaces
			// the content of the shown window. Its buttons then get the confirm and cancel
			// listeners.
			final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
			alertDialog.show();
			Window window = alertDialog.getWindow();
			window.setContentView(R.layout.dialog_delete);

			TextView okButton = (TextView) window.findViewById(R.id.dialog_ok);
			okButton.setOnClickListener(new ConfirmDeleteListener(this, alertDialog));

			TextView cancelButton = (TextView) window.findViewById(R.id.dialog_cancel);
			cancelButton.setOnClickListener(new CancelDeleteListener(this, alertDialog));

			break;
		case R.id.bt_close_account:
			checkout();

			break;
		// The mall button lives in the empty-cart view and reaches here through ClickForwarder. In
		// main mode the host is cast to MainActivity and switched to tab 0; standalone mode opens
		// MallActivity instead.
		case R.id.shopping_mall_button:
			if (isMainScreen) {
				((MainActivity) getActivity()).setCurrentTab(0);
			} else {
				startActivity(new Intent(getActivity(), MallActivity.class));
			}
			break;
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The first call builds everything; later calls reuse the cached view.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.layout_shopping_cart, null);

			// Injection must come before the listener calls below, which use the injected fields.
			FinalActivity.initInjectedView(this, rootView);

			editButton.setOnClickListener(this);
			selectAllTop.setOnClickListener(this);
			selectAllBottom.setOnClickListener(this);
			deleteButton.setOnClickListener(this);
			checkoutButton.setOnClickListener(this);

			// With arguments present, a missing IS_MAIN key reads as false, giving standalone
			// mode.
			final Bundle args = getArguments();
			if (args != null) {
				isMainScreen = args.getBoolean(MAIN_ARG_KEY, false);
				if (!isMainScreen) { // 如果不是主界面，则不显示顶部和底部的条形布局
					topBarLayout.setVisibility(View.GONE);
					bottomBarLayout.setVisibility(View.GONE);

					backLayout.setVisibility(View.VISIBLE);

					backLayout.setOnClickListener(new BackClickListener(this));
				}
			}

			// The adapter must exist before refreshEditMode, because updateSelectionAndTotal reads
			// the list from it.
			cartAdapter = new CartAdapter(cartItems);
			cartAdapter.setCartItemListener(new CartItemListener(this));

			// 空购物车界面中的商城按钮交给onClick处理
			emptyView.findViewById(R.id.shopping_mall_button).setOnClickListener(new ClickForwarder(this));

			cartListView.setOnItemClickListener(new ItemClickListener(this));
			cartListView.setAdapter(cartAdapter);

			// Sets the initial non-edit layout, icons and total before any data is loaded.
			refreshEditMode();

			// Main mode loads now; standalone mode waits for onResume, which also reloads each
			// time the screen returns.
			if (isMainScreen) {
				onFragmentShown();
			}

			updateEmptyState();
		} else {
			// A cached view may still be attached to its old parent; detaching it lets the caller
			// add it again, since Android rejects adding a view that already has a parent.
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if (parent != null) {
				parent.removeView(rootView);
			}
		}

		return rootView;
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();

		// Only standalone mode reloads here; in main mode, loading happens in onCreateView.
		if (!isMainScreen) {
			onFragmentShown();
		}
	}
}

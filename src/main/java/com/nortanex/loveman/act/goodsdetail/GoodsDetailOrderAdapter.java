/*
 * Feeds the order confirmation list from separately set pieces: a shipping address, cart items,
 * payment methods, the order fee and coupons. Rows always come in one order: address, each cart
 * item, a payment heading, each payment method, a settlement heading, then the fee row.
 * getItemCount, getItemViewType and getItem must all walk that same layout. The setters only store
 * data and the owner refreshes the list. Taps on the fee row's coupon button reach listener
 * through CouponClickListener.
 */
package com.nortanex.loveman.act.goodsdetail;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nortanex.loveman.R;
import com.nortanex.loveman.act.AddressEditActivity;
import com.nortanex.loveman.act.coupon.entity.CouponItemEntity;
import com.nortanex.loveman.act.goodsdetail.entity.AddressInfo;
import com.nortanex.loveman.act.goodsdetail.entity.GoodsShoppingCartItemEntity;
import com.nortanex.loveman.act.goodsdetail.entity.OrderFeeEntity;
import com.nortanex.loveman.act.goodsdetail.entity.PayItemEntity;
import com.nortanex.loveman.util.FormatUtils;
import com.nortanex.loveman.util.ImageUtils;

public class GoodsDetailOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * getItem returns this for position 0, and null binds the empty address state.
     */
    private AddressInfo address = null;
    private GoodsShoppingCartItemEntity[] cartItems;
    private PayItemEntity[] payItems;
    private OrderFeeEntity orderFee;
    /**
     * Compared by reference with each pay item during binding, so it is highlighted only if it is
     * one of the objects in payItems.
     */
    private PayItemEntity selectedPay;
    /**
     * When this is null or empty, the fee row shows the no-coupon hint whatever coupon holds.
     */
    private CouponItemEntity[] coupons;
    /**
     * The chosen coupon, whose condition text is shown only when coupons is non-empty and this
     * coupon has an id.
     */
    private CouponItemEntity coupon;

    /**
     * Receives onSelectCoupon from the fee row's coupon button, and taps do nothing while this is
     * null.
     */
    CartItemListener listener;
    /**
     * Written into the fee row's remark input on every bind.
     */
    String remark = null;

    /**
     * Types 1 to 5 name the row kinds. Both section headings share TYPE_PAY_TITLE and differ only
     * by the String that getItem returns.
     */
    public static final int TYPE_ADDRESS = 1;
    public static final int TYPE_CART_ITEM = 2;
    public static final int TYPE_PAY_TITLE = 3;
    public static final int TYPE_PAY_METHOD = 4;
    public static final int TYPE_FEE = 5;

    @Override
    public int getItemCount() {
        // Counts four fixed rows (address, two headings and the fee row) plus both arrays, with
        // null treated as empty. For example, 2 cart items and 3 pay methods give 9.
        int count = 0;
        count++;
        if (cartItems != null) {
            count += cartItems.length;
        }
        count++;
        if (payItems != null) {
            count += payItems.length;
        }
        count++;
        count++;
        return count;
    }

    @Override
    public int getItemViewType(int pos) {
        int count = 0;
        if (pos < 1) {
            return TYPE_ADDRESS;
        }
        // count becomes the end of the cart block, which is 1 plus the cart length, so with 2
        // items the cart rows are positions 1 and 2.
        count += (cartItems == null ? 0 : cartItems.length) + 1;
        if (pos < count) {
            return TYPE_CART_ITEM;
        }
        // The position right after the cart rows is the payment heading, which is 3 in that
        // example.
        count++;
        if (pos < count) {
            return TYPE_PAY_TITLE;
        }
        // The payment methods follow, so with 2 cart items and 3 methods they are positions 4 to
        // 6.
        count += payItems == null ? 0 : payItems.length;
        if (pos < count) {
            return TYPE_PAY_METHOD;
        }
        // The next position is the settlement heading (7 in the example), which also uses
        // TYPE_PAY_TITLE.
        count++;
        if (pos < count) {
            return TYPE_PAY_TITLE;
        }
        // The last row is the fee row, position 8 in the example, which matches getItemCount of 9.
        count++;
        if (pos < count) {
            return TYPE_FEE;
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                         int viewType) {
        // Each type inflates its own layout and wraps it in the matching holder, with this adapter
        // passed as owner.
        RecyclerView.ViewHolder holder = null;
        View view;
        switch (viewType) {
            case TYPE_FEE:
                view = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.goods_order_fee_cell, null);
                holder = new OrderFeeViewHolder(GoodsDetailOrderAdapter.this,
                        view);
                break;
            case TYPE_ADDRESS:
                view = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.goods_address_cell, null);
                holder = new AddressViewHolder(GoodsDetailOrderAdapter.this,
                        view);
                break;
            case TYPE_CART_ITEM:
                view = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.goods_order_item_cell, null);
                holder = new GoodsCartViewHolder(GoodsDetailOrderAdapter.this,
                        view);
                break;
            case TYPE_PAY_TITLE:
                view = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.goods_order_pay_title_cell, null);
                holder = new PayTitleViewHolder(GoodsDetailOrderAdapter.this,
                        view);
                break;
            case TYPE_PAY_METHOD:
                view = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.goods_order_discount_cell, null);
                holder = new GoodsInfoViewHolder(GoodsDetailOrderAdapter.this,
                        view);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Type and item are both derived from the position through parallel walks of the same row
        // layout.
        int type = getItemViewType(position);

        Object item = getItem(position);

        switch (type) {
            case TYPE_FEE:
                final OrderFeeViewHolder feeHolder = (OrderFeeViewHolder) holder;
                if (orderFee != null) {
                    // Amounts are divided by 100 and printed with two decimals, so 12345 shows as
                    // 123.45.
                    feeHolder.totalPriceView.setText(String.format("%.2f",
                            orderFee.getProductTotalPrice() * 1.0 / 100));
                    // A transport fee of zero or less shows the free-shipping text instead of a
                    // number.
                    if (orderFee.getTransportFee() <= 0) {
                        feeHolder.shippingFeeView.setText("免运费");
                    } else {
                        feeHolder.shippingFeeView.setText(String.format("%.2f",
                                orderFee.getTransportFee() * 1.0 / 100));
                    }
                } else {
                    // Without fee data both fields are cleared, so a recycled holder does not keep
                    // old totals.
                    feeHolder.totalPriceView.setText("");
                    feeHolder.shippingFeeView.setText("");
                }

                // setText fires the TextWatcher that OrderFeeViewHolder attaches to this input.
                feeHolder.remarkEdit.setText(remark);

                // The hint has three states. With no coupons it shows grey text. With coupons but
                // no chosen coupon, or a chosen coupon with no id, it shows pink text. Otherwise
                // it shows the chosen coupon's condition in dark grey.
                if (coupons == null || coupons.length == 0) {
                    feeHolder.couponHintView.setText("无可用的优惠券");
                    feeHolder.couponHintView.setTextColor(Color
                            .parseColor("#9b9b9b"));
                } else {
                    if (coupon == null || coupon == null
                            || coupon.getCouponId() == null) {
                        feeHolder.couponHintView.setText("有可用的优惠券");
                        feeHolder.couponHintView.setTextColor(Color
                                .parseColor("#f01e66"));
                    } else {
                        feeHolder.couponHintView.setText(coupon.getCondition());
                        feeHolder.couponHintView.setTextColor(Color
                                .parseColor("#4a4a4a"));
                    }
                }
                // A new listener replaces the old one on each bind, and it reads adapter.listener
                // at tap time.
                feeHolder.couponButton.setOnClickListener(new CouponClickListener(GoodsDetailOrderAdapter.this));
                break;
            case TYPE_ADDRESS:
                // getItem(0) returns the address field, and the local String named address below
                // is a separate variable.
                AddressInfo addr = (AddressInfo) item;
                AddressViewHolder addressViewHolder = (AddressViewHolder) holder;
                if (addr != null) {
                    // Province, city and district codes are turned into names and joined with no
                    // separator, so names P, C, D and detail X give PCDX. An empty province name
                    // starts the text as an empty string.
                    String address = AddressEditActivity
                            .getProvinceNameByCode(holder.itemView.getContext(),
                                    addr.getProvince());
                    String city = AddressEditActivity.getCityNameByCode(
                            holder.itemView.getContext(), addr.getCity());
                    String district = AddressEditActivity
                            .getDistrictNameByCode(holder.itemView.getContext(),
                                    addr.getDistrict());
                    String ext = addr.getExtAddresInfo();
                    if (FormatUtils.isEmpty(address)) {
                        address = "";
                    }
                    if (!FormatUtils.isEmpty(city)) {
                        address += city;
                    }
                    if (!FormatUtils.isEmpty(district)) {
                        address += district;
                    }
                    if (!FormatUtils.isEmpty(ext)) {
                        address += ext;
                    }

                    // Name and mobile are joined by four spaces. With only a mobile the text
                    // starts with those spaces, which trim() ignores in the blank checks below.
                    String name = addr.getConsignee();
                    String mobile = addr.getConsigneeMobile();
                    String nameAndMobile = "";
                    if (!FormatUtils.isEmpty(name)) {
                        nameAndMobile += name;
                    }
                    if (!FormatUtils.isEmpty(mobile)) {
                        nameAndMobile += "    " + mobile;
                    }
                    if (FormatUtils.isEmpty(nameAndMobile.trim())) {
                        addressViewHolder.consigneeView.setText("收货人：");
                    } else {
                        addressViewHolder.consigneeView.setText("收货人："
                                + nameAndMobile);

                    }
                    if (FormatUtils.isEmpty(address.trim())) {
                        addressViewHolder.addressDetailView.setText("收货地址：");
                    } else {
                        addressViewHolder.addressDetailView.setText("收货地址："
                                + address);
                    }

                    // The empty-state view replaces the filled view only when both the consignee
                    // text and the address text are blank.
                    if (FormatUtils.isEmpty(nameAndMobile.trim())
                            && FormatUtils.isEmpty(address.trim())) {
                        addressViewHolder.emptyView.setVisibility(View.VISIBLE);
                        addressViewHolder.filledView.setVisibility(View.GONE);
                    } else {
                        addressViewHolder.filledView
                                .setVisibility(View.VISIBLE);
                        addressViewHolder.emptyView.setVisibility(View.GONE);
                    }

                } else {
                    // A null address shows only the bare labels and the empty state.
                    addressViewHolder.consigneeView.setText("收货人：");
                    addressViewHolder.addressDetailView.setText("收货地址：");
                    addressViewHolder.emptyView.setVisibility(View.VISIBLE);
                    addressViewHolder.filledView.setVisibility(View.GONE);
                }
                break;
            case TYPE_CART_ITEM:
                // getItem gives cart rows cartItems[position - 1].
                GoodsShoppingCartItemEntity cartItem = (GoodsShoppingCartItemEntity) item;
                GoodsCartViewHolder cartViewHolder = (GoodsCartViewHolder) holder;
                ImageUtils.displayListImage(
                        cartItem.getProductBaseInfoUrl(),
                        cartViewHolder.productImage);
                cartViewHolder.productName
                        .setText(cartItem.getProductBaseTitle());
                cartViewHolder.productSpec.setText(cartItem.getSkuCombineName());
                // The price is divided by 100 and shown with two decimals after a currency sign,
                // so 1999 shows as ￥19.99.
                cartViewHolder.productPrice.setText("￥"
                        + String.format("%.2f", cartItem.getSkuRealPrice() * 1.0
                        / 100));
                cartViewHolder.productCount
                        .setText("X" + String.valueOf(cartItem.getNum()));
                cartViewHolder.subtotalView.setText(String.valueOf(cartItem.getNum()));
                // Both buttons carry the cart entity as their tag, so a click handler can read the
                // entity back from the tapped view.
                cartViewHolder.increaseButton.setTag(cartItem);
                cartViewHolder.decreaseButton.setTag(cartItem);
                // The notice header shows when the item is expired or when getRealAmount is below
                // the chosen count, and the expired title takes precedence. For example, a count
                // of 3 with 2 in stock and no expiry gives the low-stock title.
                if (cartItem.isExpire() || cartItem.getRealAmount() < cartItem.getNum()) {
                    cartViewHolder.headerView.setVisibility(View.VISIBLE);
                    if (cartItem.isExpire()) {
                        cartViewHolder.titleView.setText("失效商品");
                    } else {
                        cartViewHolder.titleView.setText("库存不足");
                    }
                } else {
                    cartViewHolder.headerView.setVisibility(View.GONE);
                }
                break;
            case TYPE_PAY_METHOD:
                PayItemEntity payItem = (PayItemEntity) item;
                GoodsInfoViewHolder goodsInfoViewHolder = (GoodsInfoViewHolder) holder;
                goodsInfoViewHolder.nameView.setText(payItem.getPayName());
                goodsInfoViewHolder.priceView.setText(payItem.getTipMsg());
                // Uses reference equality, so only the very object passed to setSelectedPay is
                // marked.
                goodsInfoViewHolder.productImage.setSelected(selectedPay == payItem);
                break;
            case TYPE_PAY_TITLE:
                // Both heading rows bind here with the String that getItem returns for their
                // position.
                String title = (String) item;
                PayTitleViewHolder payTitleViewHolder = (PayTitleViewHolder) holder;
                payTitleViewHolder.titleView.setText(title);
                break;
        }
    }

    /**
     * None of the setters notify the RecyclerView, so a caller must call a notify method after
     * changing data.
     */
    public void setCoupon(CouponItemEntity coupon) {
        this.coupon = coupon;
    }

    public void setListener(CartItemListener listener) {
        this.listener = listener;
    }

    public void setAddress(AddressInfo address) {
        this.address = address;
    }

    public void setOrderFee(OrderFeeEntity orderFee) {
        this.orderFee = orderFee;
    }

    public void setSelectedPay(PayItemEntity selectedPay) {
        this.selectedPay = selectedPay;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }

    public void setCoupons(CouponItemEntity[] coupons) {
        this.coupons = coupons;
    }

    /**
     * A change in the array's length shifts every later row, so the list needs a full refresh
     * afterwards.
     */
    public void setCartItems(GoodsShoppingCartItemEntity[] items) {
        this.cartItems = items;
    }

    public void setPayItems(PayItemEntity[] payItems) {
        this.payItems = payItems;
    }

    /**
     * Walks the same layout as getItemViewType. With 2 cart items and 3 pay methods, 0 is the
     * address and 1 and 2 are cartItems[0] and cartItems[1]. 3 is the payment heading text, 4 to 6
     * are payItems[0] to payItems[2], 7 is the settlement heading text and 8 is orderFee. Any
     * later position gives null.
     */
    public Object getItem(int pos) {
        int count = 0;
        count++;
        if (pos < count) {
            return address;
        }
        count += cartItems == null ? 0 : cartItems.length;
        if (pos < count) {
            if (cartItems != null) {
                return cartItems[pos - 1];
            }
        }
        count++;
        if (pos < count) {
            return "选择支付方式";
        }
        count += payItems == null ? 0 : payItems.length;
        if (pos < count) {
            if (payItems != null) {
                // count minus the pay array length is the first pay position, so position 4 with 2
                // cart items maps to index 0.
                return payItems[pos
                        - (count - (payItems == null ? 0 : payItems.length))];
            }
        }
        count++;
        if (pos < count) {
            return "结算详情";
        }
        count++;
        if (pos < count) {
            return orderFee;
        }
        return null;
    }

}

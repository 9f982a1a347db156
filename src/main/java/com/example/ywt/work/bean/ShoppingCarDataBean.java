/*
 * Models a cart as shops (DatasBean), each holding a list of goods (GoodsBean). Both nested types
 * are Serializable, so a list of shops can be passed between screens. ZuCheOrderCheXingActivity
 * reads such a list from the "listGood" extra and prints each shop with its goods.
 */
package com.example.ywt.work.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ShoppingCarDataBean {
    /**
     * Cloneable lets clone succeed. Serializable is needed because the list of shops travels as an
     * Intent extra.
     */
    public static class DatasBean implements Serializable, Cloneable {
        private String store_id;
        private String store_name;
        /**
         * Per-shop selection flag, separate from the per-good isSelect flag in GoodsBean.
         */
        private boolean isSelect_shop;
        private List<GoodsBean> goods = new ArrayList<>(); // a shop stored without goods reads as empty
        private String driverId;
        private String driverName;
        public String getStore_id() { return store_id; }
        public String getStore_name() { return store_name; }
        public boolean getIsSelect_shop() { return isSelect_shop; }
        public void setIsSelect_shop(boolean isSelect_shop) { this.isSelect_shop = isSelect_shop; }
        public List<GoodsBean> getGoods() { return goods; }
        public void setGoods(List<GoodsBean> goods) { this.goods = goods; }
        /**
         * driverId can be set but has no getter here. driverName, in contrast, is both set and
         * read.
         */
        public void setDriverId(String driverId) { this.driverId = driverId; }
        public String getDriverName() { return driverName; }
        public void setDriverName(String driverName) { this.driverName = driverName; }

        /**
         * The copy is shallow: it shares the same goods list object with the original. Adding or
         * removing goods on the copy therefore changes the original too, unless setGoods gives the
         * copy a new list first.
         */
        @Override
        public DatasBean clone() {
            try {
                return (DatasBean) super.clone();
            } catch (CloneNotSupportedException e) {
                // This class implements Cloneable, so super.clone cannot throw here. Wrapping the
                // checked exception spares callers a catch block.
                throw new AssertionError(e);
            }
        }

        /**
         * Must be Serializable because DatasBean holds a list of these. Otherwise serializing a
         * shop would throw NotSerializableException.
         */
        public static class GoodsBean implements Serializable {
            private String goods_id;
            private String goods_image;
            private String goods_name;
            /**
             * goods_num and goods_price are Strings. ZuCheOrderCheXingActivity prints goods_num
             * as-is after " x", with no number check.
             */
            private String goods_num;
            private String goods_price;
            private String avgMonthRent;
            private boolean isSelect;
            private String carBrand;
            private String carType;
            private String carSeries;
            public String getGoods_id() { return goods_id; }
            public String getGoods_image() { return goods_image; }
            public String getGoods_name() { return goods_name; }
            public String getGoods_num() { return goods_num; }
            public void setGoods_num(String goods_num) { this.goods_num = goods_num; }
            public String getGoods_price() { return goods_price; }
            public String getAvgMonthRent() { return avgMonthRent; }
            public boolean getIsSelect() { return isSelect; }
            public void setIsSelect(boolean isSelect) { this.isSelect = isSelect; }
            public String getCarBrand() { return carBrand; }
            public String getCarType() { return carType; }
            public String getCarSeries() { return carSeries; }
        }
    }
}

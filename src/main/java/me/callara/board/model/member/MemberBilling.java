/*
 * Carries one payment record for a member: the order number, platform code, item key, price and
 * currency, a state code, registration and payment dates, a test flag, two receipt strings, and
 * the member's payment total and count. All fields are plain stored values; platformCode, state
 * and isTest are ints whose meaning is decided by callers, and no setter checks ranges.
 */
package me.callara.board.model.member;

public class MemberBilling {
    private long    orderNo;         // 결제고유번호
    private long    memberUID;

    private int     platformCode;
    private String  itemKey;
    /**
     * The per-order price is a float, whereas the member total in sumPrice is an int.
     */
    private float   price;
    private String  currency;

    private int     state;

    private String  regdate;
    private String  paydate;

    /**
     * Held as an int rather than a boolean, so any value can be stored; this class does not
     * interpret it.
     */
    private int     isTest;

    /**
     * Both receipt strings are kept as given, with no parsing or verification here.
     */
    private String  receiptData1;
    private String  receiptData2;

    /**
     * These totals describe the member, not this order, yet travel on each order record; they are
     * set from outside and never recomputed from price here.
     */
    private int     sumPrice;        //해당사용자가 결제한 총금액
    private int     sumCount;        //해당사용자가 결제한 총건수

    public long getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(long orderNo) {
        this.orderNo = orderNo;
    }

    public long getMemberUID() {
        return memberUID;
    }

    public void setMemberUID(long memberUID) {
        this.memberUID = memberUID;
    }

    public int getPlatformCode() {
        return platformCode;
    }

    public void setPlatformCode(int platformCode) {
        this.platformCode = platformCode;
    }

    public String getItemKey() {
        return itemKey;
    }

    public void setItemKey(String itemKey) {
        this.itemKey = itemKey;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getRegdate() {
        return regdate;
    }

    public void setRegdate(String regdate) {
        this.regdate = regdate;
    }

    public String getPaydate() {
        return paydate;
    }

    public void setPaydate(String paydate) {
        this.paydate = paydate;
    }

    public int getIsTest() {
        return isTest;
    }

    public void setIsTest(int isTest) {
        this.isTest = isTest;
    }

    public String getReceiptData1() {
        return receiptData1;
    }

    public void setReceiptData1(String receiptData1) {
        this.receiptData1 = receiptData1;
    }

    public String getReceiptData2() {
        return receiptData2;
    }

    public void setReceiptData2(String receiptData2) {
        this.receiptData2 = receiptData2;
    }

    public int getSumPrice() {
        return sumPrice;
    }

    public void setSumPrice(int sumPrice) {
        this.sumPrice = sumPrice;
    }

    public int getSumCount() {
        return sumCount;
    }

    public void setSumCount(int sumCount) {
        this.sumCount = sumCount;
    }
}

/*
 * Holds a member's point balance with total points received and spent, all ints; the points test
 * sets balance to 99 and expects the period list answer to overwrite it with the server's 0.
 */
package me.callara.board.model.member;

/**
 * A member's point totals as memberPointIO answers carry them.
 */
public class MemberPointIO {
    private int balance;
    private int totalInput;
    private int totalOutput;

    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public int getTotalInput() {
        return totalInput;
    }

    public void setTotalInput(int totalInput) {
        this.totalInput = totalInput;
    }

    public int getTotalOutput() {
        return totalOutput;
    }

    public void setTotalOutput(int totalOutput) {
        this.totalOutput = totalOutput;
    }
}

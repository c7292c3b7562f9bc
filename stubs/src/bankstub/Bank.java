// Stand-in for the bank's core-banking (CBS) server that the mamba.com.mamba app talks to.
// This file is the server's state: the seed read from stubs/bank.json plus what requests change.
package bankstub;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The whole state of the stand-in bank. Field names are the keys of stubs/bank.json. */
final class Bank {
    Info bank;
    List<Customer> customers = new ArrayList<>();
    List<Account> accounts = new ArrayList<>();
    List<Fd> fds = new ArrayList<>();
    List<Loan> loans = new ArrayList<>();
    List<Group> groups = new ArrayList<>();
    /** Oldest first; an item's NewsID is its index, so the oldest is "0". */
    List<News> news = new ArrayList<>();
    /** Rows with the reply keys Branch and PhoneNumber. */
    List<Map<String, String>> contacts = new ArrayList<>();
    List<Ifsc> ifsc = new ArrayList<>();
    /** ServiceType (TopUP, DTH, DataCard, BillPay) to operator names. */
    Map<String, List<String>> operators;
    List<String> ksebSections = new ArrayList<>();
    /** Reference numbers handed out for RTGS/NEFT remittances. */
    transient int nextRef = 1001;

    static final class Info {
        String code;
        String name;
    }

    static final class Customer {
        String id;
        String name;
        String mobile;
        /** The PIN the bank issues ("sent by SMS") at registration. */
        String pin;
        /** "Y" while the PIN is still the one the bank issued; ChangePIN sets "N". */
        String firstLogin;
        boolean blocked;
        /** KSEB defaults (SectionName, ConsumerNo), or null. */
        Map<String, String> kseb;
        /** BSNL defaults (PhoneNo, STDCode, BSNLAcNo), or null. */
        Map<String, String> bsnl;
        /** Rows with ServiceType, NickName, MobileNumber, OperatorName. */
        List<Map<String, String>> nicknames = new ArrayList<>();
        /** Oldest first; MessageID is the index + 1. */
        List<Msg> inbox = new ArrayList<>();
        List<Msg> outbox = new ArrayList<>();

        transient boolean registered;
        transient String pinHash;
        transient int failures;
        transient LocalDate failDate;
        transient String lastLogin = "";
        /** Current and previous login sequence value; null when no session is open. */
        transient String seq;
        transient String prevSeq;
    }

    static final class Msg {
        String dateTime;
        String subject;
        String body;
        boolean read;
    }

    /** A deposit account: SB, CA or DD. */
    static final class Account {
        String acNo;
        String owner;
        String type;
        String opDate;
        BigDecimal opening;
        /** Oldest first; KeyNo is the index + 1 ("0" is the synthetic opening row). */
        List<Txn> txns = new ArrayList<>();
    }

    static final class Txn {
        String date;
        /** "Cr" or "Dr". */
        String dc;
        BigDecimal amount;
        String narration;
    }

    static final class Fd {
        String acNo;
        String owner;
        String type;
        BigDecimal amount;
        String opDate;
        String matDate;
        String rate;
        String period;
        /** Interest due for payout, whole rupees (GetFDIntDue, IntRcvble). */
        int intDue;
        List<Receipt> receipts = new ArrayList<>();
        /** Interest history, ordered by intUpto, which is unique per FD. */
        List<FdInterest> interest = new ArrayList<>();
    }

    static final class Receipt {
        String txnDate;
        String valDate;
        String matDate;
        BigDecimal amount;
        String rate;
        String period;
    }

    static final class FdInterest {
        String txnDate;
        BigDecimal interest;
        String intUpto;
        String txnType;
    }

    static final class Loan {
        String acNo;
        String owner;
        String type;
        BigDecimal loanAmount;
        String opDate;
        BigDecimal intDue;
        BigDecimal prnDue;
        /** Dr rows add to the principal; Cr rows repay (amount - interest) of it. */
        List<LoanTxn> txns = new ArrayList<>();
    }

    static final class LoanTxn {
        String date;
        String dc;
        BigDecimal amount;
        BigDecimal interest;
        String narration;
    }

    static final class Group {
        String acNo;
        String owner;
        String type;
        String opDate;
        BigDecimal sala;
        BigDecimal dueAmount;
        String auctions;
        String prized;
        List<GroupTxn> txns = new ArrayList<>();
    }

    static final class GroupTxn {
        String date;
        String instNo;
        BigDecimal instAmt;
        BigDecimal shareInt;
    }

    static final class News {
        String title;
        String dateTime;
        String content;
    }

    static final class Ifsc {
        String code;
        String bank;
        String branch;
    }
}

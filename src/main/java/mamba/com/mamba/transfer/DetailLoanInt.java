package mamba.com.mamba.transfer;

/*
This is model class contains the details of Loan Interest
 */
public class DetailLoanInt {
        public String LoanNo;
        /**
         * Amounts are float, so decimal values such as 0.1 are not stored exactly.
         */
        public float MaxAmount;
        public float DueAmount;
    }

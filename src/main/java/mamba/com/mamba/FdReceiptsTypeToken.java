package mamba.com.mamba;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import mamba.com.mamba.tabs.DetailFDRecipt;

class FdReceiptsTypeToken extends TypeToken<List<DetailFDRecipt>> {

    FdReceiptsTypeToken(FdReceiptsCallback fdReceiptsCallback) {

    }
}

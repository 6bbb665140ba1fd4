package unnamed;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import id.lanmerio.whitelabel.modelnetwork.Operator;
import id.lanmerio.whitelabel.modelnetwork.Pascabayarinquiry;
import id.lanmerio.whitelabel.modelnetwork.ResponseProduct;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The purchase screen's view model, shared by its fragments: the category, operator and product
 * being bought (prepaid, postpaid and prepaid-postpaid), the bill inquiry, the order's result and
 * the screen's loading and page state. Choosing an operator loads its products.
 */
public final class OperatorRepository extends ViewModel {
    public String categoryId;
    public String categoryName;
    public String categoryJson;
    public String subcategory;
    public String title;
    public String customer;
    public String injectVoucher;
    public String operator;
    public String operatorId;
    public String prefix;
    public String currentPrefix;
    public Number productId;
    public Long inboxId;
    public Integer pageId;
    public int pinVisibility;
    public Intent resultIntent;
    public Pascabayarinquiry inquiry;
    public Object pascabayarInquiry;
    public ActivityResultLauncher pickContact;
    public ActivityResultLauncher pickContactLauncher;
    public ActivityResultLauncher resultLauncher;
    public final LiveEvent<Object> screenState = new LiveEvent<>();
    public final LiveEvent<Object> categoryState = new LiveEvent<>();
    public final LiveEvent<Object> operatorState = new LiveEvent<>();
    public final LiveEvent<Object> productState = new LiveEvent<>();
    public final LiveEvent<Boolean> loading = new LiveEvent<>();
    public final LiveEvent<Boolean> productLoading = new LiveEvent<>();
    public final LiveEvent<Object> operators = new LiveEvent<>();
    public final LiveEvent<Object> operatorsSource = this.operators;
    public final LiveEvent<Object> selectedOperator = new LiveEvent<>();
    public final LiveEvent<Object> operatorInfo = new LiveEvent<>();
    public final LiveEvent<Object> products = new LiveEvent<>();
    public final LiveEvent<Object> productsSource = this.products;
    public final LiveEvent<Object> selectedProduct = new LiveEvent<>();
    /** The operators the prepaid-postpaid selector offers (UiUpdateAction 4 arms it with them). */
    public final LiveEvent<Object> productSelection = this.operators;
    public final LiveEvent<Object> selectedNominal = new LiveEvent<>();
    public final LiveEvent<Object> prabayar = new LiveEvent<>();
    public final LiveEvent<Object> pascabayar = new LiveEvent<>();
    public final LiveEvent<Object> pascabayarData = this.pascabayar;
    public final LiveEvent<Object> inquiryResult = new LiveEvent<>();
    public final LiveEvent<Object> bills = new LiveEvent<>();
    public final LiveEvent<Object> postpaidItems = this.bills;
    public final LiveEvent<Object> details = new LiveEvent<>();
    public final LiveEvent<Object> totalPayment = new LiveEvent<>();
    public final LiveEvent<Object> events = new LiveEvent<>();
    public final LiveEvent<Object> navigationEvents = this.events;
    public final LiveEvent<Object> liveData = new LiveEvent<>();

    /** Chooses operator (null: none) and loads its products. */
    public final void updateOperator(Operator operator, List operatorList, AccountRepository session) {
        this.selectedOperator.setValue(operator);
        this.operatorId = operator == null ? null : String.valueOf(operator.getId());
        if (operator != null) {
            JsonObject body = new JsonObject();
            body.addProperty("operator_id", operator.getId());
            this.loadProducts(session, body);
        }
    }

    /** The operators that match the number typed so far. */
    public final void updateOperators(List<Operator> operators, List operatorList, AccountRepository session) {
        this.operators.setValue(operators);
    }

    /** Loads the prepaid products of body's operator_id (POST api/prabayar/product) and chooses one. */
    public final void loadProducts(AccountRepository session, JsonObject body) {
        this.productLoading.setValue(true);
        ApiService api = ApiClientFactory.create(session.baseUrl, session.token, true, ApiService.class);
        api.getPrabayarProducts(body).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                ResponseProduct result = new Gson().fromJson(String.valueOf(response.body()), ResponseProduct.class);
                if (result != null && result.getData() != null) {
                    products.postValue(result.getData());
                    // The first active product is chosen, as PostProductCoroutine.loadPrabayar chooses it.
                    selectedProduct.postValue(result.getData().stream().filter(p -> "ACTIVE".equals(p.getStatus())).findFirst().orElse(result.getData().isEmpty() ? null : result.getData().get(0)));
                }
                productLoading.postValue(false);
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                productLoading.postValue(false);
                session.reportError(ErrorFactory.create("POST:/prabayar/product", t));
            }
        });
    }

    /**
     * The product lists under the names PostProductCoroutine uses (the loading flag is shared); the
     * postpaid products are the list the postpaid selector's sheet observes (operators).
     */
    public final LiveEvent<Object> productList = this.products;
    public final LiveEvent<Object> pascabayarList = this.operators;
    public final LiveEvent<Object> selectedPascabayar = this.pascabayar;
    public final LiveEvent<Boolean> prabayarLoading = this.productLoading;
    public final LiveEvent<Boolean> pascabayarLoading = this.productLoading;

    /** Clears the postpaid list with an empty one before its products are loaded for session. */
    public final void prepare(Object session, java.util.ArrayList<Object> list) {
        this.pascabayarList.setValue(list);
    }

    /** The last order's status (0 prepaid ordered, 1 postpaid paid), set by the order code. */
    public final LiveEvent<Object> status = new LiveEvent<>();

    public final void updateStatus(Object status) {
        this.status.setValue(status);
    }

    /** The prepaid transaction shown by the detail screen, under the name the payment code sets. */
    public final LiveEvent<Object> prabayarData = this.prabayar;

    /** Sets the last order's status, as the purchase handlers name it. */
    public final void setState(Object status) {
        this.updateStatus(status);
    }
}

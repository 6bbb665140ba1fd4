/*
 * Holds fourteen coroutine bodies in one suspend-lambda class, with caseIndex choosing which one
 * runs. invoke casts its input and calls create, which builds a fresh instance with the same
 * index, receiver and argument. invoke then runs invokeSuspend on that new instance. Most branches
 * follow one pattern: read a base URL from the session or repository, write it and a token into
 * static fields of MapBuilder or Deferreds, build a client through ApiClientFactory and return the
 * awaited result of one call. The other branches compare sequence numbers, bind preferences,
 * notify a lifecycle observer, or check whether requested preference keys are absent.
 */
package unnamed;

import android.widget.EditText;
import com.google.gson.JsonObject;

import id.lanmerio.whitelabel.MainActivity;
import id.lanmerio.whitelabel.modelnetwork.VerifyMethod;
import id.lanmerio.whitelabel.view.account.AccountActivity;
import id.lanmerio.whitelabel.view.account.AccountPinFragment;
import id.lanmerio.whitelabel.view.account.AccountUpgradeFragment;
import id.lanmerio.whitelabel.view.account.AccountVerifyMethodFragment;
import id.lanmerio.whitelabel.view.downline.DownlineNewFragment;
import id.lanmerio.whitelabel.view.helper.PageErrorFragment;
import id.lanmerio.whitelabel.view.mainmenu.AccountFragment;
import id.lanmerio.whitelabel.view.purchase.PurchasePrabayarFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import kotlin.coroutines.jvm.internal.SuspendLambda;

// Shared coroutine body for several suspend lambdas; caseIndex selects which one runs.
public final class ApiRequestLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Picks the branch in all three switches, and create copies it into the new instance so the
     * choice carries over. Any value outside 0 to 12 takes the default branch, and create passes
     * 13 for that branch.
     */
    public final int caseIndex;
    /**
     * Per-case input, fixed at construction: a token or PIN string, a VerifyMethod, a JsonObject
     * body, a Number id, a requested key set, or a holder object.
     */
    public final Object argument;
    /**
     * Not final because cases 5, 7, 8 and 12 assign it after construction, using the value handed
     * to create.
     */
    public Object receiver;

    @Override
    public final Object invoke(Object value, Object continuation) {
        // Each case builds a fresh instance through create and runs it with Unit as the resumption
        // result, so the object invoke is called on is never itself mutated. Cases 7 and 8 discard
        // invokeSuspend's return value and return Unit. Every other case returns whatever the
        // branch produced.
        switch(this.caseIndex) {
            case 0:
                return ((ApiRequestLambda)this.create((CoroutineScope)value, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((ApiRequestLambda)this.create((CoroutineScope)value, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((ApiRequestLambda)this.create((CoroutineScope)value, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((ApiRequestLambda)this.create((CoroutineScope)value, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((ApiRequestLambda)this.create((CoroutineScope)value, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
            case 5:
                // For case 5 the incoming value must be a ChannelHolder, because create stores it
                // as the receiver that invokeSuspend compares.
                return ((ApiRequestLambda)this.create((ChannelHolder)value, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
            case 6:
                return ((ApiRequestLambda)this.create((CoroutineScope)value, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
            case 7:
                ((ApiRequestLambda)this.create((MutablePreferences)value, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 8:
                ((ApiRequestLambda)this.create((CoroutineScope)value, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 9:
                return ((ApiRequestLambda)this.create((CoroutineScope)value, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
            case 10:
                return ((ApiRequestLambda)this.create((CoroutineScope)value, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
            case 11:
                return ((ApiRequestLambda)this.create((CoroutineScope)value, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
            case 12:
                // Case 12 also takes preferences here, but unlike case 7 it returns the branch's
                // Boolean result instead of Unit.
                return ((ApiRequestLambda)this.create((MutablePreferences)value, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ApiRequestLambda)this.create((CoroutineScope)value, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * The arity 2 given to SuspendLambda matches the two parameters of Function2.invoke.
     */
    public ApiRequestLambda(Object receiver, Object argument, Continuation continuation, int caseIndex) {
        super(2, continuation);
        this.caseIndex = caseIndex;
        this.receiver = receiver;
        this.argument = argument;
    }

    /**
     * Leaves receiver null. The create branches that use this constructor fill it in straight
     * after construction.
     */
    public ApiRequestLambda(Object argument, Continuation continuation, int caseIndex) {
        super(2, continuation);
        this.caseIndex = caseIndex;
        this.argument = argument;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Apart from cases 5, 7, 8 and 12, the value parameter is ignored and the new instance
        // reuses this instance's receiver and argument. Each cast throws ClassCastException if the
        // stored objects do not match the type the chosen case expects.
        switch(this.caseIndex) {
            case 0:
                return new ApiRequestLambda((AccountActivity)this.receiver, (String)this.argument, continuation, 0);
            case 1:
                return new ApiRequestLambda((AccountFragment)this.receiver, (String)this.argument, continuation, 1);
            case 2:
                return new ApiRequestLambda((AccountPinFragment)this.receiver, (String)this.argument, continuation, 2);
            case 3:
                return new ApiRequestLambda((AccountUpgradeFragment)this.receiver, (String)this.argument, continuation, 3);
            case 4:
                return new ApiRequestLambda((AccountVerifyMethodFragment)this.receiver, (VerifyMethod)this.argument, continuation, 4);
            case 5: {
                // The value passed to invoke becomes the receiver, while the argument stays the
                // object given when this instance was built.
                ApiRequestLambda reqLambda = new ApiRequestLambda((ChannelHolder)this.argument, continuation, 5);
                reqLambda.receiver = value;
                return reqLambda;
            }
            case 6:
                return new ApiRequestLambda((DownlineNewFragment)this.receiver, (JsonObject)this.argument, continuation, 6);
            case 7: {
                ApiRequestLambda reqLambda = new ApiRequestLambda((Binder2)this.argument, continuation, 7);
                reqLambda.receiver = value;
                return reqLambda;
            }
            case 8: {
                ApiRequestLambda reqLambda = new ApiRequestLambda((StateHolder)this.argument, continuation, 8);
                reqLambda.receiver = value;
                return reqLambda;
            }
            case 9:
                return new ApiRequestLambda((MainActivity)this.receiver, (Number)this.argument, continuation, 9);
            case 10:
                return new ApiRequestLambda((PageErrorFragment)this.receiver, (String)this.argument, continuation, 10);
            case 11:
                return new ApiRequestLambda((PurchasePrabayarFragment)this.receiver, (String)this.argument, continuation, 11);
            case 12: {
                ApiRequestLambda reqLambda = new ApiRequestLambda((Set)this.argument, continuation, 12);
                reqLambda.receiver = value;
                return reqLambda;
            }
            default:
                // The hardcoded 13 keeps the copy on the default branch in invokeSuspend, since 13
                // matches no explicit case.
                return new ApiRequestLambda((AccountRepository)this.receiver, (JsonObject)this.argument, continuation, 13);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Only case 12 uses missing; it stays false unless that branch finds a requested key
        // absent. Each branch first hands result to RuntimeChecks.throwOnFailure before doing any
        // work.
        boolean missing = false;
        AccountRepository repository;
        JsonObject body;
        ResponseHandler activity;
        FragmentRef fragment;
        String token;
        String authorization;
        ChallengeApi challengeApi;
        ApiService apiService;
        String baseUrl;
        switch(this.caseIndex) {
            case 0:
                RuntimeChecks.throwOnFailure(result);
                activity = (AccountActivity)this.receiver;
                token = (String)this.argument;
                baseUrl = activity.getSession().baseUrl;
                // Dereferencing baseUrl throws NullPointerException when the session has none,
                // before any static field is overwritten.
                baseUrl.getClass();
                // MapBuilder.baseUrl and MapBuilder.token are static and shared by all instances.
                // The default branch later reads MapBuilder.token without setting it, so it relies
                // on whichever branch wrote it last.
                MapBuilder.baseUrl = baseUrl;
                MapBuilder.token = token;
                challengeApi = (ChallengeApi)ApiClientFactory.create(baseUrl, token, MapBuilder.cached, ChallengeApi.class);
                return challengeApi.getProfile().await();
            case 1:
                RuntimeChecks.throwOnFailure(result);
                fragment = (AccountFragment)this.receiver;
                token = (String)this.argument;
                baseUrl = fragment.getSession().baseUrl;
                baseUrl.getClass();
                MapBuilder.baseUrl = baseUrl;
                MapBuilder.token = token;
                challengeApi = (ChallengeApi)ApiClientFactory.create(baseUrl, token, MapBuilder.cached, ChallengeApi.class);
                // Same setup as case 0, with the caller's token, but it requests the balance
                // instead of the profile.
                return challengeApi.getBalance().await();
            case 2:
                RuntimeChecks.throwOnFailure(result);
                AccountPinFragment pinFragment = (AccountPinFragment)this.receiver;
                String pin = (String)this.argument;
                baseUrl = pinFragment.getSession().baseUrl;
                baseUrl.getClass();
                MapBuilder.baseUrl = baseUrl;
                // Unlike cases 0 and 1, the token comes from the session's authorization, because
                // the argument here is the PIN.
                authorization = pinFragment.getSession().authorization();
                MapBuilder.token = authorization;
                challengeApi = (ChallengeApi)ApiClientFactory.create(MapBuilder.baseUrl, authorization, MapBuilder.cached, ChallengeApi.class);
                body = new JsonObject();
                // The PIN is sent as the only field of the request body, under the key "pin_trx".
                body.addProperty("pin_trx", pin);
                return challengeApi.setPin(body).await();
            case 3:
                RuntimeChecks.throwOnFailure(result);
                fragment = (AccountUpgradeFragment)this.receiver;
                token = (String)this.argument;
                baseUrl = fragment.getSession().baseUrl;
                baseUrl.getClass();
                MapBuilder.baseUrl = baseUrl;
                MapBuilder.token = token;
                challengeApi = (ChallengeApi)ApiClientFactory.create(baseUrl, token, MapBuilder.cached, ChallengeApi.class);
                // Same setup as case 0, with the caller's token, but it requests the upgrade
                // status.
                return challengeApi.getUpgradeStatus().await();
            case 4:
                RuntimeChecks.throwOnFailure(result);
                fragment = (AccountVerifyMethodFragment)this.receiver;
                VerifyMethod method = (VerifyMethod)this.argument;
                baseUrl = fragment.getSession().baseUrl;
                baseUrl.getClass();
                MapBuilder.baseUrl = baseUrl;
                authorization = fragment.getSession().authorization();
                MapBuilder.token = authorization;
                challengeApi = (ChallengeApi)ApiClientFactory.create(MapBuilder.baseUrl, authorization, MapBuilder.cached, ChallengeApi.class);
                body = new JsonObject();
                // The method id is sent as a string under "sender_id". A null id would throw
                // NullPointerException at toString.
                body.addProperty("sender_id", method.getId().toString());
                return challengeApi.sendVerification(body).await();
            case 5:
                RuntimeChecks.throwOnFailure(result);
                ChannelHolder holder = (ChannelHolder)this.receiver;
                // Returns a Boolean that is true only when the receiver is a DataStoreSuccess
                // whose sequence is at most the argument's sequence. For example, sequences 3
                // against 5 give true, 6 against 5 give false, and any other holder type gives
                // false.
                return holder instanceof DataStoreSuccess && holder.sequence <= ((ChannelHolder)this.argument).sequence;
            case 6:
                RuntimeChecks.throwOnFailure(result);
                fragment = (DownlineNewFragment)this.receiver;
                body = (JsonObject)this.argument;
                baseUrl = fragment.getSession().baseUrl;
                baseUrl.getClass();
                MapBuilder.baseUrl = baseUrl;
                authorization = fragment.getSession().authorization();
                MapBuilder.token = authorization;
                // The caller's JsonObject is sent unchanged as the request body, authorized with
                // the session token.
                return ((ChallengeApi)ApiClientFactory.create(MapBuilder.baseUrl, authorization, MapBuilder.cached, ChallengeApi.class)).getDownlines(body).await();
            case 7:
                RuntimeChecks.throwOnFailure(result);
                MutablePreferences cacheMap = (MutablePreferences)this.receiver;
                ((Binder2)this.argument).bind(cacheMap);
                return Unit.INSTANCE;
            case 8:
                RuntimeChecks.throwOnFailure(result);
                CoroutineScope scope = (CoroutineScope)this.receiver;
                StateHolder stateHolder = (StateHolder)this.argument;
                // The observer is cast to LifecycleRegistry below, so any other observer type
                // throws ClassCastException.
                StateObserver observer = stateHolder.observer;
                // The observer is notified only once its state compares at or past INITIALIZED.
                // Otherwise the scope's job is cancelled.
                if (((androidx.lifecycle.LifecycleRegistry)observer).getCurrentState().compareTo(androidx.lifecycle.Lifecycle.State.INITIALIZED) >= 0) {
                    observer.onStateChanged(stateHolder);
                } else {
                    // Cancels the scope's job with a null cause, so no specific exception is given
                    // for the cancellation.
                    kotlinx.coroutines.JobKt.cancel(scope.getCoroutineContext(), null);
                }
                return Unit.INSTANCE;
            case 9:
                RuntimeChecks.throwOnFailure(result);
                activity = (MainActivity)this.receiver;
                Number number = (Number)this.argument;
                baseUrl = activity.getSession().baseUrl;
                baseUrl.getClass();
                // Writes to Deferreds instead of MapBuilder, so cases 9 and 11 keep separate
                // shared URL and token state.
                Deferreds.baseUrl = baseUrl;
                // The token comes from the session's authorization and is stored in
                // Deferreds.token before the request below is sent.
                authorization = activity.getSession().authorization();
                Deferreds.token = authorization;
                // The third factory argument is the literal true here, not MapBuilder.cached as in
                // the ChallengeApi branches.
                apiService = (ApiService)ApiClientFactory.create(Deferreds.baseUrl, authorization, true, ApiService.class);
                return apiService.getInfoById(number).await();
            case 10:
                RuntimeChecks.throwOnFailure(result);
                fragment = (PageErrorFragment)this.receiver;
                token = (String)this.argument;
                baseUrl = fragment.getSession().baseUrl;
                baseUrl.getClass();
                MapBuilder.baseUrl = baseUrl;
                MapBuilder.token = token;
                challengeApi = (ChallengeApi)ApiClientFactory.create(baseUrl, token, MapBuilder.cached, ChallengeApi.class);
                // Identical to case 0 but driven from the error page: it refetches the profile
                // with the caller's token.
                return challengeApi.getProfile().await();
            case 11:
                RuntimeChecks.throwOnFailure(result);
                PurchasePrabayarFragment purchaseFragment = (PurchasePrabayarFragment)this.receiver;
                token = (String)this.argument;
                baseUrl = purchaseFragment.getSession().baseUrl;
                baseUrl.getClass();
                Deferreds.baseUrl = baseUrl;
                // Uses the caller's token directly rather than the session authorization.
                Deferreds.token = token;
                apiService = (ApiService)ApiClientFactory.create(baseUrl, token, true, ApiService.class);
                body = new JsonObject();
                EditText destinationNumber = purchaseFragment.destinationNumber;
                if (destinationNumber != null) {
                    // The customer number is read from the field's current text at the moment the
                    // coroutine runs, not when it was launched.
                    body.addProperty("no_pelanggan", String.valueOf(destinationNumber.getText()));
                    return apiService.inquiryPln(body).await();
                } else {
                    RuntimeChecks.throwUninitialized("destinationNumber");
                    // throwUninitialized is expected to throw. The throw null ends the branch for
                    // the compiler and would raise NullPointerException if that call ever
                    // returned.
                    throw null;
                }
            case 12:
                RuntimeChecks.throwOnFailure(result);
                Set<Preferences.Key<?>> keys = ((Preferences)this.receiver).asMap().keySet();
                // The list is presized from the key set and then filled with each key's name.
                ArrayList keyNames = new ArrayList(CollectionUtils.collectionSizeOrDefault(keys, 10));

                Preferences.Key<?> key;
                // The update clause adds the name of the key fetched in the loop body, so keyNames
                // ends up holding every stored key name.
                for(Iterator keyIterator = keys.iterator(); keyIterator.hasNext(); keyNames.add(key.getName())) {
                    key = (Preferences.Key<?>)keyIterator.next();
                }

                // true when any requested key is not present in the cache
                Set<String> requested = (Set)this.argument;
                // An identity match with Sentinels.UNSET counts as missing without checking any
                // keys.
                if (requested == Sentinels.UNSET) {
                    missing = true;
                    return missing;
                } else if (requested.isEmpty()) {
                    // An empty request returns false, since nothing can be absent.
                    return missing;
                } else {
                    Iterator requestedIterator = requested.iterator();

                    do {
                        if (!requestedIterator.hasNext()) {
                            return missing;
                        }
                    } while(keyNames.contains((String)requestedIterator.next()));

                    missing = true;
                    return missing;
                }
            default:
                RuntimeChecks.throwOnFailure(result);
                repository = (AccountRepository)this.receiver;
                body = (JsonObject)this.argument;
                // The URL comes from the repository, not a session, and is stored in
                // MapBuilder.baseUrl like the other ChallengeApi branches.
                baseUrl = repository.baseUrl;
                baseUrl.getClass();
                MapBuilder.baseUrl = baseUrl;
                // No token is written here. The request uses whatever MapBuilder.token an earlier
                // branch left, which may be null if none has run yet.
                challengeApi = (ChallengeApi)ApiClientFactory.create(baseUrl, MapBuilder.token, MapBuilder.cached, ChallengeApi.class);
                return challengeApi.submitRequest(body).await();
        }
    }
}

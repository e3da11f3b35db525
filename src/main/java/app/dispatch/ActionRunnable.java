/*
 * Packs one of fifteen deferred actions into a single Runnable so each can be posted to a thread
 * or handler and carried out later by run(). Each constructor fixes kind and fills the three
 * untyped slots target, argument and owner with its typed parameters. run() switches on kind and
 * casts those slots back, so the slot a constructor uses for each object must match what its case
 * reads. The actions replay lifecycle callbacks, store default event parameters in SQLite, pass
 * events through an optional rule set before processing, fetch or push values through a bound
 * service, finish a job and complete pending tasks.
 */
package app.dispatch;

import android.app.job.JobParameters;
import android.content.ContentValues;
import android.content.Intent;
import android.content.ServiceConnection;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;

import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.internal.measurement.zzd;
import com.google.android.play.core.assetpacks.AssetPackState;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import measurement.EesEvent;
import measurement.EesFlags;
import measurement.EesRuleSet;
import measurement.EventCallback;
import measurement.PurchaseAdapter;
import measurement.PurchaseAdapterBuilder;
import measurement.PurchaseItem;
import measurement.PurchaseItemBuilder;
import measurement.ReferrerService;

import analytics.AppMetadata;
import analytics.ConfigKeys;
import analytics.CourseConnection;
import analytics.CourseDetailOwner;
import analytics.CoursePresenter;
import analytics.DatabaseHelper;
import analytics.EesManager;
import analytics.EventHandler;
import analytics.EventNameMapper;
import analytics.EventParams;
import analytics.EventRecord;
import analytics.EventWrapper;
import analytics.InstallReferrerRequest;
import analytics.LiveClassFragment;
import analytics.OfflineFormClickListener;
import analytics.TestQuestionFragment;
import analytics.UserAttribute;
import analytics.ViewClickListener;

import assetpacks.UseCase;
import assetpacks.Mapper;
import binding.BindingFactory;

import rpc.BundleSerializer;
import tasks.CompletionSource;
import intents.IntentHandler;

public final class ActionRunnable implements Runnable {
    // selects which action run() performs
    public final int kind;
    /**
     * Which object sits in which slot differs per constructor: an EventHandler is in target for
     * kind 3 but in owner for kinds 4 to 7, so read the matching constructor before editing a
     * case.
     */
    public final Object target;
    public final Object argument;
    public final Object owner;

    /**
     * Kind 14 has no case label of its own and is handled by the default branch of run().
     */
    public ActionRunnable(IntentHandler handler, Intent intent,
                          CompletionSource completion) {
        this.kind = 14;
        this.target = handler;
        this.argument = intent;
        this.owner = completion;
    }

    public ActionRunnable(UseCase useCase, Bundle extras, AssetPackState state) {
        this.kind = 12;
        this.target = useCase;
        this.argument = extras;
        this.owner = state;
    }

    public ActionRunnable(BundleSerializer serializer, Bundle extras,
                          CompletionSource completion) {
        this.kind = 13;
        this.target = serializer;
        this.argument = extras;
        this.owner = completion;
    }

    /**
     * The request goes into owner and the service into target, the reverse of the order of the
     * parameters; case 2 reads them that way.
     */
    public ActionRunnable(InstallReferrerRequest request,
                          ReferrerService service, ServiceConnection connection) {
        this.kind = 2;
        this.owner = request;
        this.target = service;
        this.argument = connection;
    }

    public ActionRunnable(EventHandler eventHandler, String packageName,
                          Bundle bundle) {
        this.kind = 3;
        this.target = eventHandler;
        this.argument = packageName;
        this.owner = bundle;
    }

    public ActionRunnable(EventHandler eventHandler,
                          UserAttribute userAttribute, AppMetadata metadata) {
        this.kind = 4;
        this.owner = eventHandler;
        this.target = userAttribute;
        this.argument = metadata;
    }

    public ActionRunnable(EventHandler eventHandler,
                          EventRecord eventRecord, String packageName) {
        this.kind = 6;
        this.owner = eventHandler;
        this.target = eventRecord;
        this.argument = packageName;
    }

    public ActionRunnable(EventHandler eventHandler,
                          EventRecord eventRecord, AppMetadata metadata) {
        this.kind = 5;
        this.owner = eventHandler;
        this.target = eventRecord;
        this.argument = metadata;
    }

    public ActionRunnable(EventHandler eventHandler,
                          EventWrapper eventWrapper, AppMetadata metadata) {
        this.kind = 7;
        this.owner = eventHandler;
        this.target = eventWrapper;
        this.argument = metadata;
    }

    /**
     * The AtomicReference is both the place the result is written and the monitor that case 8
     * locks and notifies.
     */
    public ActionRunnable(CourseConnection connection,
                          AtomicReference target, AppMetadata metadata) {
        this.kind = 8;
        this.owner = connection;
        this.target = target;
        this.argument = metadata;
    }

    public ActionRunnable(CourseConnection connection, AppMetadata metadata,
                          Bundle bundle) {
        this.kind = 10;
        this.owner = connection;
        this.target = metadata;
        this.argument = bundle;
    }

    public ActionRunnable(CourseConnection connection, AppMetadata metadata,
                          EventCallback callback) {
        this.kind = 9;
        this.owner = connection;
        this.target = metadata;
        this.argument = callback;
    }

    public ActionRunnable(ViewClickListener listener,
                          com.google.android.gms.measurement.internal.b_2 logger,
                          JobParameters params) {
        this.kind = 11;
        this.target = listener;
        this.argument = logger;
        this.owner = params;
    }

    /**
     * Kinds 0 and 1 run the same replay logic and differ only in whether fragment or activity
     * state supplies level and savedState.
     */
    public ActionRunnable(LifecycleFragmentState state,
                          LifecycleCallback callback,
                          String key) {
        this.kind = 0;
        this.owner = state;
        this.target = callback;
        this.argument = key;
    }

    public ActionRunnable(LifecycleActivityState state,
                          LifecycleCallback callback, String key) {
        this.kind = 1;
        this.owner = state;
        this.target = callback;
        this.argument = key;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Replays callbacks cumulatively in a fixed order driven by level: level 1 calls
                // only d with the sub-bundle stored under the key (null when there is no saved
                // state), level 3 calls d, then g, then e, and level 4 also calls h.
                if (((LifecycleFragmentState) this.owner).level > 0) {
                    LifecycleCallback callback = (LifecycleCallback) this.target;
                    Bundle bundle = ((LifecycleFragmentState) this.owner).savedState;
                    callback.d(bundle != null ? bundle.getBundle((String) this.argument) : null);
                }
                if (((LifecycleFragmentState) this.owner).level >= 2) {
                    ((LifecycleCallback) this.target).g();
                }
                if (((LifecycleFragmentState) this.owner).level >= 3) {
                    ((LifecycleCallback) this.target).e();
                }
                if (((LifecycleFragmentState) this.owner).level >= 4) {
                    ((LifecycleCallback) this.target).h();
                }
                if (((LifecycleFragmentState) this.owner).level >= 5) {
                    Objects.requireNonNull((LifecycleCallback) this.target);
                    return;
                }
                return;
            case 1:
                // Same cumulative replay as case 0, reading level and savedState from the
                // activity-side state.
                if (((LifecycleActivityState) this.owner).level > 0) {
                    LifecycleCallback callback = (LifecycleCallback) this.target;
                    Bundle bundle = ((LifecycleActivityState) this.owner).savedState;
                    callback.d(bundle != null ? bundle.getBundle((String) this.argument) : null);
                }
                if (((LifecycleActivityState) this.owner).level >= 2) {
                    ((LifecycleCallback) this.target).g();
                }
                if (((LifecycleActivityState) this.owner).level >= 3) {
                    ((LifecycleCallback) this.target).e();
                }
                if (((LifecycleActivityState) this.owner).level >= 4) {
                    ((LifecycleCallback) this.target).h();
                }
                if (((LifecycleActivityState) this.owner).level >= 5) {
                    Objects.requireNonNull((LifecycleCallback) this.target);
                    return;
                }
                return;
            case 2: {
                InstallReferrerRequest request = (InstallReferrerRequest) this.owner;
                OfflineFormClickListener listener = request.listener;
                String packageName = request.packageName;
                ReferrerService service = (ReferrerService) this.target;
                ServiceConnection connection = (ServiceConnection) this.argument;
                listener.app.a().h();
                // The service is queried with a bundle holding only package_name; a null reply or
                // any exception is logged with its message and not rethrown, so control always
                // reaches the steps after the try.
                Bundle bundle = new Bundle();
                bundle.putString("package_name", packageName);
                try {
                    Bundle response = service.fetchReferrer(bundle);
                    if (response == null) {
                        listener.app.b().f.c("Install Referrer Service returned a null response");
                    }
                } catch (Exception e) {
                    listener.app.b().f.d("Exception occurred while retrieving the Install Referrer", e.getMessage());
                }
                listener.app.a().h();
                com.google.android.gms.measurement.internal.d_2.j();
                throw null;
            }
            case 3: {
                EventHandler handler = (EventHandler) this.target;
                String packageName = (String) this.argument;
                Bundle defaultParams = (Bundle) this.owner;
                DatabaseHelper database = handler.fragment.database;
                // The helper's initialization, thread and readiness checks all run before the
                // database is touched, because the write below assumes they passed.
                LiveClassFragment.ensureInitialized(database);
                database.checkThread();
                database.checkReady();
                com.google.android.gms.measurement.internal.d_2 app = database.app;
                com.google.android.gms.common.internal.a_2.e(packageName);
                com.google.android.gms.common.internal.a_2.e("dep");
                TextUtils.isEmpty("");
                EventParams params;
                // A null or empty bundle still yields an EventParams, so a row is written with an
                // empty parameter list rather than being skipped.
                if (defaultParams == null || defaultParams.isEmpty()) {
                    params = new EventParams(new Bundle());
                } else {
                    // Works on a copy so that removing keys through the key-set iterator leaves
                    // the caller's bundle unchanged.
                    Bundle cleaned = new Bundle(defaultParams);
                    Iterator<String> keys = cleaned.keySet().iterator();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        // Null keys are dropped with an error log; each remaining value goes
                        // through app.B().o, a null result drops the key, and any other result is
                        // written back under the same key via A.
                        if (key == null) {
                            app.b().f.c("Param name can't be null");
                            keys.remove();
                        } else {
                            Object value = app.B().o(key, cleaned.get(key));
                            if (value == null) {
                                app.b().i.d("Param value can't be null", app.t().r(key));
                                keys.remove();
                            } else {
                                app.B().A(cleaned, key, value);
                            }
                        }
                    }
                    params = new EventParams(cleaned);
                }
                CourseDetailOwner converter = database.fragment.converter;
                LiveClassFragment.ensureInitialized(converter);
                PurchaseAdapterBuilder builder = PurchaseAdapter.newBuilder();
                // When the builder's instance is already marked built, it is copied first so that
                // the fields set below cannot change a message that was already built.
                if (builder.isBuilt) {
                    builder.copyOnWrite();
                    builder.isBuilt = false;
                }
                PurchaseAdapter.setTimestamp(builder.instance, 0L);
                // Each surviving parameter becomes one PurchaseItem named after its key; the null
                // check cannot trip because null values were removed above. For example, two keys
                // produce two items added in the bundle's key order.
                for (String key : params.bundle.keySet()) {
                    PurchaseItemBuilder itemBuilder = PurchaseItem.newBuilder();
                    itemBuilder.setName(key);
                    Object value = params.bundle.get(key);
                    Objects.requireNonNull(value, "null reference");
                    converter.setParamValue(itemBuilder, value);
                    builder.addParam(itemBuilder);
                }
                // The serialized size goes into the debug log along with the app id, which helps
                // when tracing oversized parameter sets.
                byte[] data = builder.build().toByteArray();
                database.app.b().n.e("Saving default event parameters, appId, data size", database.app.t().q(packageName), data.length);
                ContentValues values = new ContentValues();
                values.put("app_id", packageName);
                values.put("parameters", data);
                try {
                    // Conflict algorithm 5 is SQLiteDatabase.CONFLICT_REPLACE, so a row that
                    // clashes with a constraint is replaced; a -1 result or an SQLiteException is
                    // only logged, and the action ends without retrying.
                    if (database.getDatabase().insertWithOnConflict("default_event_params", null, values, 5) == -1L) {
                        database.app.b().f.d("Failed to insert default event parameters (got -1). appId", com.google.android.gms.measurement.internal.b_2.t(packageName));
                    }
                } catch (SQLiteException e) {
                    database.app.b().f.e("Error storing default event parameters. appId", com.google.android.gms.measurement.internal.b_2.t(packageName), e);
                }
                return;
            }
            case 4: {
                ((EventHandler) this.owner).fragment.prepare();
                EventHandler handler = (EventHandler) this.owner;
                UserAttribute attribute = (UserAttribute) this.target;
                AppMetadata metadata = (AppMetadata) this.argument;
                // A null property value means the attribute is removed; any other value updates
                // it. Both paths run after prepare().
                if (attribute.property.getValue() == null) {
                    handler.fragment.removeAttribute(attribute, metadata);
                } else {
                    handler.fragment.updateAttribute(attribute, metadata);
                }
                return;
            }
            case 5: {
                EventHandler handler = (EventHandler) this.owner;
                EventRecord record = (EventRecord) this.target;
                AppMetadata metadata = (AppMetadata) this.argument;
                Objects.requireNonNull(handler);
                // A _cmp event whose _cis parameter is "referrer broadcast" or "referrer API" is
                // renamed rather than dropped. For example, _cmp with _cis "referrer API"
                // continues as _cmpx with the same params, origin and timestamp.
                if ("_cmp".equals(record.name)) {
                    EventParams params = record.params;
                    if (params != null && params.bundle.size() != 0) {
                        String source = record.params.bundle.getString("_cis");
                        if ("referrer broadcast".equals(source) || "referrer API".equals(source)) {
                            handler.fragment.b().l.d("Event has been filtered ", record.toString());
                            record = new EventRecord("_cmpx", record.params, record.origin, record.timestamp);
                        }
                    }
                }
                // From here the event reaches processEvent in exactly one form: unchanged when the
                // flag is off, when no config or rule set exists for the package, or when
                // evaluation does not match; otherwise in its edited or unchanged form, followed
                // by any events the rule set created.
                EesFlags.ensureLoaded();
                boolean eesEnabled = ((EventHandler) this.owner).fragment.flags().isEnabled(null, ConfigKeys.eesEnabled);
                if (!eesEnabled) {
                    EventHandler handler2 = (EventHandler) this.owner;
                    AppMetadata metadata2 = (AppMetadata) this.argument;
                    handler2.fragment.prepare();
                    handler2.fragment.processEvent(record, metadata2);
                    return;
                }
                EventHandler handler2 = (EventHandler) this.owner;
                AppMetadata metadata2 = (AppMetadata) this.argument;
                EesManager eesManager = handler2.fragment.eesManager;
                LiveClassFragment.ensureInitialized(eesManager);
                if (!eesManager.hasEesConfig(metadata2.packageName)) {
                    handler2.fragment.prepare();
                    handler2.fragment.processEvent(record, metadata2);
                    return;
                }
                handler2.fragment.b().n.d("EES config found for", metadata2.packageName);
                EesManager eesManager2 = handler2.fragment.eesManager;
                LiveClassFragment.ensureInitialized(eesManager2);
                String packageName2 = metadata2.packageName;
                EesFlags.ensureLoaded();
                EesRuleSet ruleSet = null;
                // The rule set is looked up only when the flag is set on the manager's own config
                // and the package name is non-empty; a missing entry falls through as null.
                if (eesManager2.app.g.isEnabled(null, ConfigKeys.eesEnabled) && !TextUtils.isEmpty(packageName2)) {
                    ruleSet = eesManager2.ruleSets.get(packageName2);
                }
                if (ruleSet == null) {
                    handler2.fragment.b().n.d("EES not loaded for", metadata2.packageName);
                    handler2.fragment.prepare();
                    handler2.fragment.processEvent(record, metadata2);
                    return;
                }
                boolean matched = false;
                try {
                    // Parameters are converted to a map and the name goes through EventNameMapper,
                    // falling back to the raw name when there is no mapping.
                    Map<String, Object> paramsMap = CourseDetailOwner.toMap(record.params.toBundle(), true);
                    String mapped = EventNameMapper.mapName(record.name);
                    if (mapped == null) {
                        mapped = record.name;
                    }
                    matched = ruleSet.evaluate(new EesEvent(mapped, record.timestamp, paramsMap));
                } catch (zzd eesErr) {
                    handler2.fragment.b().f.e("EES error. appId, eventName", metadata2.appId, record.name);
                }
                if (!matched) {
                    handler2.fragment.b().n.d("EES was not applied to event", record.name);
                    handler2.fragment.prepare();
                    handler2.fragment.processEvent(record, metadata2);
                    return;
                }
                // wasEdited selects outcome.s, converted back to an EventRecord, in place of the
                // original record; otherwise the original record is processed.
                if (ruleSet.wasEdited()) {
                    handler2.fragment.b().n.d("EES edited event", record.name);
                    EventRecord edited = CourseDetailOwner.toEventRecord((EesEvent) ruleSet.outcome.s);
                    handler2.fragment.prepare();
                    handler2.fragment.processEvent(edited, metadata2);
                } else {
                    handler2.fragment.prepare();
                    handler2.fragment.processEvent(record, metadata2);
                }
                // Each event listed in outcome.t is converted and processed after the main event,
                // in list order, and each one is preceded by its own prepare().
                if (!((List) ruleSet.outcome.t).isEmpty()) {
                    for (EesEvent remaining : (List<EesEvent>) ruleSet.outcome.t) {
                        handler2.fragment.b().n.d("EES logging created event", remaining.name);
                        EventRecord extra = CourseDetailOwner.toEventRecord(remaining);
                        handler2.fragment.prepare();
                        handler2.fragment.processEvent(extra, metadata2);
                    }
                    return;
                } else {
                    return;
                }
            }
            // Unlike case 5, this path passes a package name rather than AppMetadata and applies
            // no rule-set handling.
            case 6:
                ((EventHandler) this.owner).fragment.prepare();
                ((EventHandler) this.owner).fragment.processEventForPackage((EventRecord) this.target, (String) this.argument);
                return;
            case 7:
                ((EventHandler) this.owner).fragment.prepare();
                // A null value removes the property and any other value updates it, which mirrors
                // the attribute handling in case 4.
                if (((EventWrapper) this.target).getValue() == null) {
                    ((EventHandler) this.owner).fragment.removeProperty((EventWrapper) this.target, (AppMetadata) this.argument);
                    return;
                } else {
                    ((EventHandler) this.owner).fragment.updateProperty((EventWrapper) this.target, (AppMetadata) this.argument);
                    return;
                }
            case 8: {
                AtomicReference lock = (AtomicReference) this.target;
                // The whole lookup runs while holding the reference's monitor, and the finally
                // calls notify on every exit (consent denied, missing service, RemoteException or
                // success), so a thread waiting on the same reference is woken.
                synchronized (lock) {
                    try {
                        try {
                            if (((CourseConnection) this.owner).app.u().p().g()) {
                                CoursePresenter presenter = ((CourseConnection) this.owner).service;
                                // With no bound service the reference keeps its previous value and
                                // only an error is logged; notify still runs in the finally.
                                if (presenter == null) {
                                    ((CourseConnection) this.owner).app.b().f.c("Failed to get app instance id");
                                    return;
                                }
                                Objects.requireNonNull((AppMetadata) this.argument, "null reference");
                                ((AtomicReference) this.target).set(presenter.getAppInstanceId((AppMetadata) this.argument));
                                String instanceId = (String) ((AtomicReference) this.target).get();
                                // A non-null id is cached through app.w().g and app.u().f before
                                // onServiceCalled(); a null reply leaves both untouched.
                                if (instanceId != null) {
                                    ((CourseConnection) this.owner).app.w().g.set(instanceId);
                                    ((CourseConnection) this.owner).app.u().f.b(instanceId);
                                }
                                ((CourseConnection) this.owner).onServiceCalled();
                                return;
                            }
                            ((CourseConnection) this.owner).app.b().k.c("Analytics storage consent denied; will not get app instance id");
                            ((CourseConnection) this.owner).app.w().g.set(null);
                            ((CourseConnection) this.owner).app.u().f.b(null);
                            ((AtomicReference) this.target).set(null);
                            return;
                        } catch (RemoteException remoteException) {
                            ((CourseConnection) this.owner).app.b().f.d("Failed to get app instance id", remoteException);
                            return;
                        }
                    } finally {
                        ((AtomicReference) this.target).notify();
                    }
                }
            }
            case 9: {
                // Same lookup as case 8, except that the result goes to a callback instead of a
                // shared reference; instanceId stays null when consent is denied, when the service
                // is missing or when a RemoteException occurs.
                String instanceId = null;
                try {
                    try {
                        // The early return on a missing service below still runs the finally, so
                        // the callback always receives a value, here null.
                        if (((CourseConnection) this.owner).app.u().p().g()) {
                            CoursePresenter presenter = ((CourseConnection) this.owner).service;
                            if (presenter == null) {
                                ((CourseConnection) this.owner).app.b().f.c("Failed to get app instance id");
                                return;
                            }
                            Objects.requireNonNull((AppMetadata) this.target, "null reference");
                            instanceId = presenter.getAppInstanceId((AppMetadata) this.target);
                            if (instanceId != null) {
                                ((CourseConnection) this.owner).app.w().g.set(instanceId);
                                ((CourseConnection) this.owner).app.u().f.b(instanceId);
                            }
                            ((CourseConnection) this.owner).onServiceCalled();
                        } else {
                            ((CourseConnection) this.owner).app.b().k.c("Analytics storage consent denied; will not get app instance id");
                            ((CourseConnection) this.owner).app.w().g.set(null);
                            ((CourseConnection) this.owner).app.u().f.b(null);
                        }
                    } catch (RemoteException remoteException) {
                        ((CourseConnection) this.owner).app.b().f.d("Failed to get app instance id", remoteException);
                    }
                } finally {
                    ((CourseConnection) this.owner).app.B().H((EventCallback) this.argument, instanceId);
                }
                return;
            }
            case 10: {
                // The bundle is forwarded unchanged; a missing service or a RemoteException is
                // only logged, and nothing is queued for later delivery.
                CoursePresenter presenter = ((CourseConnection) this.owner).service;
                if (presenter == null) {
                    ((CourseConnection) this.owner).app.b().f.c("Failed to send default event parameters to service");
                    return;
                }
                try {
                    Objects.requireNonNull((AppMetadata) this.target, "null reference");
                    presenter.setDefaultEventParameters((Bundle) this.argument, (AppMetadata) this.target);
                    return;
                } catch (RemoteException remoteException) {
                    ((CourseConnection) this.owner).app.b().f.d("Failed to send default event parameters to service", remoteException);
                    return;
                }
            }
            case 11: {
                ViewClickListener listener = (ViewClickListener) this.target;
                com.google.android.gms.measurement.internal.b_2 logger = (com.google.android.gms.measurement.internal.b_2) this.argument;
                JobParameters params = (JobParameters) this.owner;
                Objects.requireNonNull(listener);
                // Logs that the last upload request was processed, then passes the job parameters
                // to finishJob with false.
                logger.n.c("AppMeasurementJobService processed last upload request.");
                ((TestQuestionFragment) listener.service).finishJob(params, false);
                return;
            }
            case 12: {
                UseCase useCase = (UseCase) this.target;
                Bundle extras = (Bundle) this.argument;
                AssetPackState state = (AssetPackState) this.owner;
                Mapper mapper = useCase.mapper;
                // Only a true result from the mapper posts an AssetPackRunnable for the state and
                // triggers the notifier; false leaves both untouched.
                Boolean success = (Boolean) mapper.execute(new BindingFactory(mapper, extras));
                if (success) {
                    useCase.handler.post(new AssetPackRunnable(useCase, state));
                    useCase.notifier.b().a();
                }
                return;
            }
            case 13: {
                BundleSerializer before = (BundleSerializer) this.target;
                Bundle input = (Bundle) this.argument;
                CompletionSource source = (CompletionSource) this.owner;
                Objects.requireNonNull(before);
                try {
                    // A returned bundle is handed to source.task.v, while an IOException goes to
                    // source.task.x instead; exactly one of the two is called for these outcomes.
                    Bundle result = before.client.a(input);
                    source.task.v(result);
                } catch (IOException e) {
                    source.task.x(e);
                }
                return;
            }
            default: {
                IntentHandler handler = (IntentHandler) this.target;
                Intent intent = (Intent) this.argument;
                CompletionSource source = (CompletionSource) this.owner;
                try {
                    // The finally passes null to source.task.v even when handle throws, after
                    // which the exception keeps propagating out of run().
                    handler.handle(intent);
                } finally {
                    source.task.v(null);
                }
            }
        }
    }
}

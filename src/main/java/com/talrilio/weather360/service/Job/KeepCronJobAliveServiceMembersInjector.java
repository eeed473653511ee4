package com.talrilio.weather360.service.Job;

/**
 * Fills KeepCronJobAliveService.jobIdSource by asking the provider through b() each time a is
 * called.
 */
public final class KeepCronJobAliveServiceMembersInjector
        implements b.b_2<KeepCronJobAliveService> {
    private final e.a.a_2<UpdateJobIdSource> updateJobSchedulerProvider;

    public KeepCronJobAliveServiceMembersInjector(e.a.a_2<UpdateJobIdSource> updateJobSchedulerProvider) {
        // assert only checks when assertions are enabled; otherwise a null provider fails later,
        // at injection.
        assert updateJobSchedulerProvider != null;
        this.updateJobSchedulerProvider = updateJobSchedulerProvider;
    }

    public static b.b_2<KeepCronJobAliveService> create(
            e.a.a_2<UpdateJobIdSource> updateJobSchedulerProvider) {
        return new KeepCronJobAliveServiceMembersInjector(updateJobSchedulerProvider);
    }

    @Override
    public void a(KeepCronJobAliveService instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.jobIdSource = updateJobSchedulerProvider.b();
    }
}

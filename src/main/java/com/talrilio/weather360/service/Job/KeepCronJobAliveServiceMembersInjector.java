/*
 * Dagger members injector for KeepCronJobAliveService. injectMembers asks the UpdateJobIdSource
 * provider for a value and stores it in the service's jobIdSource field. A null service throws
 * NullPointerException. The provider null check is an assert, so it only runs when assertions are
 * enabled.
 */
package com.talrilio.weather360.service.Job;

public final class KeepCronJobAliveServiceMembersInjector
        implements dagger.MembersInjector<KeepCronJobAliveService> {
    private final javax.inject.Provider<UpdateJobIdSource> updateJobSchedulerProvider;

    public KeepCronJobAliveServiceMembersInjector(javax.inject.Provider<UpdateJobIdSource> updateJobSchedulerProvider) {
        assert updateJobSchedulerProvider != null;
        this.updateJobSchedulerProvider = updateJobSchedulerProvider;
    }

    public static dagger.MembersInjector<KeepCronJobAliveService> create(
            javax.inject.Provider<UpdateJobIdSource> updateJobSchedulerProvider) {
        return new KeepCronJobAliveServiceMembersInjector(updateJobSchedulerProvider);
    }

    @Override
    public void injectMembers(KeepCronJobAliveService instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.jobIdSource = updateJobSchedulerProvider.get();
    }
}

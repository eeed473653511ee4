/*
 * Marks which downloadable theme is the active one. call fetches the current theme once, then
 * builds a ThemeDownloadInfo for each input theme with its name, id, active flag and preview
 * image, keeping the input order.
 */
package com.talrilio.weather360.mapper;

import com.talrilio.weather360.domain.entity.Theme;
import com.talrilio.weather360.domain.repository2.ThemeRepository;
import com.talrilio.weather360.ui.store.model.ThemeDownloadInfo;

import java.util.ArrayList;
import java.util.List;

public class ThemeMapper extends Mapper<List<Theme>, List<ThemeDownloadInfo>> {
    private final ThemeRepository themeManager;

    public ThemeMapper(ThemeRepository themeManager) {
        this.themeManager = themeManager;
    }

    @Override
    public List<ThemeDownloadInfo> call(List<Theme> themes) {
        // toBlocking().first() waits on the calling thread for the first emission and throws if
        // the observable completes empty. Callers therefore block until the repository emits.
        final Theme currentTheme = themeManager.getCurrentTheme().toBlocking().first();
        final List<ThemeDownloadInfo> downloadInfoList = new ArrayList<>();
        for (Theme theme : themes) {
            final boolean active = theme.id() == currentTheme.id();
            downloadInfoList.add(new ThemeDownloadInfo(
                    theme.name(),
                    theme.id(),
                    active,
                    theme.previewImage()
            ));
        }
        return downloadInfoList;
    }
}

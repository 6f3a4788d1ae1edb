// Stand-in for the installer engine's data of one screen.
package oracle.as.install.engine.modules.input.config;

import oracle.as.install.engine.modules.input.config.pagedata.PageDataItem;

public interface SinglePageData {

    PageDataItem getPageDataItemByName(String name);
}

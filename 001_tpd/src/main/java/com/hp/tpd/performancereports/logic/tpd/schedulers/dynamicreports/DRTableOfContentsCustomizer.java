package com.hp.tpd.performancereports.logic.tpd.schedulers.dynamicreports;

import static net.sf.dynamicreports.report.builder.DynamicReports.cmp;

import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;

import net.sf.dynamicreports.report.builder.DynamicReports;
import net.sf.dynamicreports.report.builder.component.ComponentBuilder;
import net.sf.dynamicreports.report.builder.component.MultiPageListBuilder;
import net.sf.dynamicreports.report.builder.component.VerticalListBuilder;
import net.sf.dynamicreports.report.builder.tableofcontents.TableOfContentsCustomizer;

/**
 * Places a multi-page list above the table of contents title and adds space after each top-level
 * heading.
 */
public class DRTableOfContentsCustomizer extends TableOfContentsCustomizer {

	private static final long serialVersionUID = 1L;
	String tocTitle = "";
	MultiPageListBuilder mList;

	/**
	 * Create an instance for <code>TableOfContentsCustomizer</code>.
	 */
	public DRTableOfContentsCustomizer() {
		// Looks up the title by key, passing the English text as the second argument. Also starts
		// with an empty list, so title() always has a list to add.
		tocTitle = PerformanceReportsUtil.getLocalizedString("PerformanceReports.Schedule.Welcome.TABLE_OF_CONTENTS",
				"Table of contents");
		mList = cmp.multiPageList();
	}

	/**
	 * Create an instance for <code>TableOfContentsCustomizer</code>.
	 */
	public DRTableOfContentsCustomizer(MultiPageListBuilder mList, String tocTitle) {
		this.mList = mList;
		this.tocTitle = tocTitle;
	}

	/**
	 * Builds the title block: the multi page list, followed by the table of
	 * contents title text, separated by vertical gaps.
	 */
	protected ComponentBuilder<?, ?> title() {
		// The order matters: the list content comes first, then a 30 gap, the title and a 10 gap
		// before the headings.
		VerticalListBuilder verticalList = DynamicReports.cmp.verticalList();
		verticalList.add(mList);
		verticalList.add(cmp.verticalGap(30));
		verticalList.add(cmp.text(tocTitle).setStyle(DRSchedulerStyle.titleTocStyle));
		verticalList.add(cmp.verticalGap(10));
		return verticalList;
	}

	/**
	 * Writes custom Table Of Contents headings in to the
	 * <code>TableOfContentsHeading</code> block
	 * 
	 * @param level
	 *            - heading level (0 - section heading and 1 -
	 *            subsection heading)
	 * @return headings blocks
	 */
	@Override
	protected ComponentBuilder<?, ?> headingComponent(int level) {
		// Only level 0 gets a 10 gap after it, so subsections stay close under their section.
		if (level == 0) {
			VerticalListBuilder verticalList = cmp.verticalList();
			verticalList.add(super.headingComponent(level));
			verticalList.add(cmp.verticalGap(10));
			return verticalList;
		} else {
			return super.headingComponent(level);
		}
	}

}

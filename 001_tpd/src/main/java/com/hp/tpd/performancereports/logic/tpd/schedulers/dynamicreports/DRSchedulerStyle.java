/*
 * Holds the shared DynamicReports fonts, styles, templates and small component factories used to
 * lay out PDF report pages. Fonts come first, styles are derived from them or from each other by
 * parent chaining, and two report templates bundle the column, group and crosstab styles. The
 * static block finishes tableReportTemplate once the styles it reads exist. The factory methods
 * wrap a label in vertical and horizontal lists with gaps to build titles, and getTableOfContents
 * sets up a DRTableOfContentsCustomizer whose title block puts the given multi-page list above the
 * contents heading. Every member is static, so changing any builder here changes every report that
 * uses it.
 */
package com.hp.tpd.performancereports.logic.tpd.schedulers.dynamicreports;

import java.awt.Color;

import net.sf.dynamicreports.report.builder.DynamicReports;
import net.sf.dynamicreports.report.builder.ReportTemplateBuilder;
import net.sf.dynamicreports.report.builder.component.ComponentBuilder;
import net.sf.dynamicreports.report.builder.component.HorizontalListBuilder;
import net.sf.dynamicreports.report.builder.component.MultiPageListBuilder;
import net.sf.dynamicreports.report.builder.style.FontBuilder;
import net.sf.dynamicreports.report.builder.style.StyleBuilder;
import net.sf.dynamicreports.report.builder.tableofcontents.TableOfContentsCustomizer;
import net.sf.dynamicreports.report.constant.HorizontalAlignment;
import net.sf.dynamicreports.report.constant.LineSpacing;
import net.sf.dynamicreports.report.constant.VerticalAlignment;

/**
 * This class is a collection of styles used by the PDF report engine.
 * Please use the appropriate style according to the text type.
 */

public class DRSchedulerStyle {
	/**
	 * All fonts share one family and differ only in boldness and point size: regular at 10, 12, 14
	 * and 20, bold at 10, 12 and 14.
	 */
	public static final FontBuilder defaultFont = DynamicReports.stl.font("HPSimplified", false, false, 12);
	public static final FontBuilder titleFont = DynamicReports.stl.font("HPSimplified", false, false, 14);
	public static final FontBuilder timesNewRomanFont = DynamicReports.stl.font("HPSimplified", false, false, 20);
	public static final FontBuilder reportSystemNameFont = DynamicReports.stl.font("HPSimplified", false, false, 14);
	public static final FontBuilder footerFont = DynamicReports.stl.font("HPSimplified", false, false, 10);
	public static final FontBuilder title14Bold = DynamicReports.stl.font("HPSimplified", true, false, 14);
	public static final FontBuilder title12Bold = DynamicReports.stl.font("HPSimplified", true, false, 12);
	
	public static final FontBuilder titleChartBold = DynamicReports.stl.font("HPSimplified", true, false, 10);

	/**
	 * Base style that boldStyle and italicStyle name as parent, so they inherit its 12-point font
	 * unless they override it.
	 */
	public static final StyleBuilder rootStyle = DynamicReports.stl.style().setFont(defaultFont);
	public static final StyleBuilder boldStyle = DynamicReports.stl.style(rootStyle).bold();
	public static final StyleBuilder italicStyle = DynamicReports.stl.style(rootStyle).italic();

	/**
	 * Child of boldStyle, so it stays bold and 12-point and only adds centred horizontal and
	 * middle vertical alignment.
	 */
	public static final StyleBuilder boldCenteredStyle = DynamicReports.stl.style(boldStyle).setAlignment(
			HorizontalAlignment.CENTER, VerticalAlignment.MIDDLE);
	public static final StyleBuilder boldTitleLeftStyle = DynamicReports.stl.style(boldStyle).setAlignment(
			HorizontalAlignment.LEFT, VerticalAlignment.MIDDLE);
	public static final StyleBuilder bold14TitleLeftStyle = DynamicReports.stl.style(title14Bold)
			.setForegroundColor(Color.BLACK).setBold(true).setAlignment(HorizontalAlignment.LEFT, VerticalAlignment.MIDDLE);
	public static final StyleBuilder bold12TitleLeftStyle = DynamicReports.stl.style(title12Bold)
			.setForegroundColor(Color.BLACK).setBold(true).setAlignment(HorizontalAlignment.LEFT, VerticalAlignment.MIDDLE);
	
	/**
	 * Inherits bold and centring from boldCenteredStyle and only raises the size, from 12 to 12
	 * here and to 18 on the next style.
	 */
	public static final StyleBuilder bold12CenteredStyle = DynamicReports.stl.style(boldCenteredStyle).setFontSize(12);
	public static final StyleBuilder bold18CenteredStyle = DynamicReports.stl.style(boldCenteredStyle).setFontSize(18)
			.setForegroundColor(Color.BLACK);
	/**
	 * Built from the 20-point font, set bold, and aligned left and top even though the name says
	 * centred. The bold left-aligned page title in createTitleComponentBoldLeft uses it.
	 */
	public static final StyleBuilder bold20CenteredStyle = DynamicReports.stl.style(timesNewRomanFont).setFontSize(20)
			.setForegroundColor(Color.BLACK).setBold(true).setAlignment(HorizontalAlignment.LEFT, VerticalAlignment.TOP);
	public static final StyleBuilder noramal22LeftStyle = DynamicReports.stl.style(timesNewRomanFont).setAlignment(
			HorizontalAlignment.LEFT, VerticalAlignment.MIDDLE);
	public static final StyleBuilder normal20CenteredStyle = DynamicReports.stl.style(reportSystemNameFont).setAlignment(
			HorizontalAlignment.LEFT, VerticalAlignment.MIDDLE);
	public static final StyleBuilder footerStyle = DynamicReports.stl.style(footerFont).setForegroundColor(Color.GRAY);
	public static final StyleBuilder subTitleFont = DynamicReports.stl.style(defaultFont).setBold(true)
			.setAlignment(HorizontalAlignment.LEFT, VerticalAlignment.MIDDLE);
	/**
	 * The setter is called on the subTitleFont builder itself rather than on a new child style.
	 * Both fields therefore refer to one builder, and subTitleFont also renders gray.
	 */
	public static final StyleBuilder subTitleFontInGray = subTitleFont.setForegroundColor(Color.GRAY);
	public static final StyleBuilder bold22CenteredStyle = DynamicReports.stl.style(boldTitleLeftStyle).setFontSize(22)
			.setHorizontalAlignment(HorizontalAlignment.LEFT);
	/**
	 * Starts from a parentless style, sets the 12-point default font, then overrides the size to
	 * 14.
	 */
	public static final StyleBuilder grey12CenteredStyle = DynamicReports.stl.style().setFont(defaultFont).setFontSize(14)
			.setForegroundColor(Color.GRAY);

	/**
	 * Table cell style: 10-point text with padding 2 and a thin border. columnTitleStyle and the
	 * crosstab cell style inherit from it.
	 */
	public static final StyleBuilder columnStyle = DynamicReports.stl.style(defaultFont).setVerticalAlignment(VerticalAlignment.MIDDLE)
			.setPadding(2).setFontSize(10).setBorder(DynamicReports.stl.penThin());
	public static final StyleBuilder titleTocStyle = DynamicReports.stl.style(titleFont).setForegroundColor(new java.awt.Color(0, 169, 130))
			.setFontSize(18).setHorizontalAlignment(HorizontalAlignment.LEFT).setBold(true);
	public static final StyleBuilder headingToc0Style = DynamicReports.stl.style(defaultFont);
	/**
	 * Inherits padding and size from columnStyle and adds bold, centred, light-gray header cells.
	 */
	public static final StyleBuilder columnTitleStyle = DynamicReports.stl.style(columnStyle).setBorder(DynamicReports.stl.penThin())
			.setBold(true).setHorizontalAlignment(HorizontalAlignment.CENTER).setBackgroundColor(Color.LIGHT_GRAY);
	public static final StyleBuilder groupStyle = DynamicReports.stl.style(boldStyle).setHorizontalAlignment(HorizontalAlignment.LEFT);
	
	public static final StyleBuilder fixedWidth = DynamicReports.stl.style().setFont(defaultFont)
			.setBold(false).setFontSize(10).setLineSpacing(LineSpacing.FIXED);
	// Component styles
	public static final StyleBuilder componentLabel = DynamicReports.stl.style().setFont(defaultFont)
			.setBold(false).setBottomPadding(7).setFontSize(10).setForegroundColor(Color.GRAY);
	public static final StyleBuilder componentValue = DynamicReports.stl.style().setFont(defaultFont)
			.setBold(false).setBottomPadding(7).setFontSize(10).setForegroundColor(Color.BLACK);
	public static final StyleBuilder componentHyperLinkValue = DynamicReports.stl.style().setFont(defaultFont)
			.setBold(false).setBottomPadding(7).setFontSize(10).setForegroundColor(Color.BLUE);
	// templates
	public static final StyleBuilder defaultFontBuilder = DynamicReports.stl.style().setFont(defaultFont);
	/**
	 * General template: default text style, table and group styles, shading of alternate detail
	 * and crosstab rows, and a 40-unit margin on each page side.
	 */
	public static final ReportTemplateBuilder reportTemplate = DynamicReports.template().setTextStyle(defaultFontBuilder)
			.setColumnStyle(columnStyle).setColumnTitleStyle(columnTitleStyle).setGroupStyle(groupStyle).setGroupTitleStyle(groupStyle)
			.highlightDetailEvenRows().crosstabHighlightEvenRows().setDefaultFont(defaultFont).setPageMargin(DynamicReports.margin(40));

	/**
	 * Blank final assigned only in the static block below. That block runs after these field
	 * initialisers, so the styles it reads are already built.
	 */
	public static final ReportTemplateBuilder tableReportTemplate;
	/**
	 * Footer row with three parts: fixed-width 115 text on the left, the current date in "dd MMM
	 * yyyy" format in the centre, and the page number on the right, all in the gray 10-point
	 * footer style.
	 */
	public static final ComponentBuilder<?, ?> footerComponent = DynamicReports.cmp.horizontalList()
			.add(DynamicReports.cmp.text("Example Software Company").setHorizontalAlignment(HorizontalAlignment.LEFT)
					.setStyle(footerStyle).setWidth(115), DynamicReports.cmp.currentDate().setPattern("dd MMM yyyy")
					.setHorizontalAlignment(HorizontalAlignment.CENTER).setStyle(footerStyle), DynamicReports.cmp.pageNumber()
					.setHorizontalAlignment(HorizontalAlignment.RIGHT).setStyle(footerStyle));

	public static final StyleBuilder textStyle = DynamicReports.stl.style().setBorder(DynamicReports.stl.pen1Point())
			.setBold(false).setFont(defaultFont);

	public static final StyleBuilder textStyleRed = DynamicReports.stl.style(defaultFont).setBold(false).setForegroundColor(Color.RED);

	public static final Color greenColor = new Color(0, 179, 136);

	static {
		// Crosstab styles exist only to build tableReportTemplate. Totals reuse the header look,
		// with grand totals on a darker gray (140) than group totals (170). Cells use columnStyle
		// with a 1-point border.
		StyleBuilder crosstabGroupStyle = DynamicReports.stl.style(columnTitleStyle);
		StyleBuilder crosstabGroupTotalStyle = DynamicReports.stl.style(columnTitleStyle).setBackgroundColor(new Color(170, 170, 170));
		StyleBuilder crosstabGrandTotalStyle = DynamicReports.stl.style(columnTitleStyle).setBackgroundColor(new Color(140, 140, 140));
		StyleBuilder crosstabCellStyle = DynamicReports.stl.style(columnStyle).setBorder(DynamicReports.stl.pen1Point());
		// Same table and group settings as reportTemplate, but with no text style, default font or
		// page margin, and with the crosstab styles added.
		tableReportTemplate = DynamicReports.template().setColumnStyle(columnStyle).setColumnTitleStyle(columnTitleStyle)
				.setGroupStyle(groupStyle).setGroupTitleStyle(groupStyle).highlightDetailEvenRows().crosstabHighlightEvenRows()
				.setCrosstabGroupStyle(crosstabGroupStyle).setCrosstabGroupTotalStyle(crosstabGroupTotalStyle)
				.setCrosstabGrandTotalStyle(crosstabGrandTotalStyle).setCrosstabCellStyle(crosstabCellStyle);
	}

	/**
	 * Creates a custom component which is possible to insert into any report
	 */
	public static ComponentBuilder<?, ?> createTitleComponentBoldLeft(String label) {
		// newRow(4) starts a row preceded by a vertical gap of 4, so the label sits below that gap
		// and a further row gap of 3 follows it, giving the title some vertical spacing.
		return DynamicReports.cmp.verticalList(// CHECKSTYLE:OFF
				DynamicReports
						.cmp.horizontalList()
						.newRow(4)
						.add(DynamicReports.cmp.text(label).setStyle(bold20CenteredStyle)
								.setHorizontalAlignment(HorizontalAlignment.LEFT))

						.newRow(3));
		// CHECKSTYLE:ON
	}

	// CHECKSTYLE:OFF
	public static ComponentBuilder<?, ?> createTitleComponent(String label) {
		// Places a 20-unit gap above the 18-point bold label. Two new rows and a 10-unit gap
		// follow it to separate the title from later content.
		return DynamicReports.cmp.verticalList(DynamicReports.cmp.verticalGap(20),
				DynamicReports.cmp.horizontalList().add(DynamicReports.cmp.text(label).setStyle(bold18CenteredStyle)
						.setHorizontalAlignment(HorizontalAlignment.LEFT)).newRow().newRow()
						.add(DynamicReports.cmp.verticalGap(10)));
	}

	public static ComponentBuilder<?, ?> createReportSystemName(String label) {
		// Only a 5-unit gap precedes the label and nothing follows it, so the next component sits
		// directly under the name.
		return DynamicReports.cmp.verticalList(DynamicReports.cmp.verticalGap(5),
				DynamicReports.cmp.horizontalList().add(DynamicReports.cmp.text(label).setStyle(normal20CenteredStyle)
						.setHorizontalAlignment(HorizontalAlignment.LEFT)));
	}

	// CHECKSTYLE:ON

	public static ComponentBuilder<?, ?> createGreyTitleComponent(String label) {
		// Same layout as createTitleComponent, but in the gray 14-point style and aligned right on
		// the text component itself.
		return DynamicReports
				.cmp.verticalList(
						DynamicReports.cmp.verticalGap(20),
						DynamicReports.cmp.horizontalList()
								.add(DynamicReports.cmp.text(label).setStyle(grey12CenteredStyle)
										.setHorizontalAlignment(HorizontalAlignment.RIGHT)).newRow()
								.newRow().add(DynamicReports.cmp.verticalGap(10)));
	}

	public static ComponentBuilder<?, ?> welcomePageTitle(String label) {
		// Uses the 20-point regular font aligned left. The two trailing new rows add space below
		// the label.
		return DynamicReports.cmp.verticalList(DynamicReports.cmp.horizontalList()
				.add(DynamicReports.cmp.text(label).setStyle(noramal22LeftStyle).setHorizontalAlignment(HorizontalAlignment.LEFT))
				.newRow().newRow());
	}

	/**
	 * Headings at levels 0 and 1 share one style. The page-number column is fixed at width 20, so
	 * page indexes line up down the list.
	 */
	public static TableOfContentsCustomizer getTableOfContents(MultiPageListBuilder mList,
			String tocTitle) {
		DRTableOfContentsCustomizer customTableOfContents = new DRTableOfContentsCustomizer(mList, tocTitle);
		customTableOfContents.setTitleStyle(titleTocStyle);
		customTableOfContents.setHeadingStyle(0, headingToc0Style);
		customTableOfContents.setHeadingStyle(1, headingToc0Style);
		customTableOfContents.setPageIndexFixedWidth(20);
		return customTableOfContents;
	}

	/**
	 * Each call creates a new style from the 12-point bold font, so callers can change the
	 * returned title without affecting other titles.
	 */
	public static HorizontalListBuilder getPDFComponentTitle(String text) {
		HorizontalListBuilder titleBuilder = DynamicReports.cmp.horizontalList();
		titleBuilder.add(DynamicReports.cmp.text(text).setStyle(
				DynamicReports.stl.style(DRSchedulerStyle.title12Bold)));
		return titleBuilder;
	}

}

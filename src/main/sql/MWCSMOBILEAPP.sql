-- The bundled database (assets/MWCSMOBILEAPP.sqlite), built by the build with sqlite3.
-- Tables named My* and Temp* are written by the app at run time and ship empty.
PRAGMA user_version = 1;
BEGIN;
CREATE TABLE android_metadata(locale TEXT);
CREATE TABLE HMWVSItem(name TEXT PRIMARY KEY, seqNo INTEGER, title_en TEXT, title_tc TEXT, title_sc TEXT, content_en TEXT, content_tc TEXT, content_sc TEXT, howToApply_en TEXT, howToApply_tc TEXT, howToApply_sc TEXT);
CREATE TABLE HMWVSItemHMWVSPhoto(hmwvsItemName TEXT, hmwvsPhotoName TEXT);
CREATE TABLE Website(name TEXT PRIMARY KEY, seqNo INTEGER, icon TEXT, url_en TEXT, url_tc TEXT, url_sc TEXT, description_en TEXT, description_tc TEXT, description_sc TEXT);
CREATE TABLE MWClass(name TEXT PRIMARY KEY, type TEXT, seqNo INTEGER, icon TEXT, color TEXT, title_en TEXT, title_tc TEXT, title_sc TEXT, subTitle_en TEXT, subTitle_tc TEXT, subTitle_sc TEXT, howToApply_en TEXT, howToApply_tc TEXT, howToApply_sc TEXT);
CREATE TABLE MWItem(name TEXT PRIMARY KEY, label TEXT, class TEXT, seqNo INTEGER, repealed INTEGER DEFAULT 0, contractorTypes TEXT, title_en TEXT, title_tc TEXT, title_sc TEXT, description_en TEXT, description_tc TEXT, description_sc TEXT, MAFVS_desc_en TEXT, MAFVS_desc_tc TEXT, MAFVS_desc_sc TEXT, howToApply_en TEXT, howToApply_tc TEXT, howToApply_sc TEXT);
CREATE TABLE MWPhoto(name TEXT PRIMARY KEY, filename_en TEXT, filename_tc TEXT, filename_sc TEXT, mafvs_filename_en TEXT, mafvs_filename_tc TEXT, mafvs_filename_sc TEXT);
CREATE TABLE MWItemMWPhoto(mwItemName TEXT, photoName TEXT);
CREATE TABLE Form(name TEXT PRIMARY KEY, url TEXT, title_en TEXT, title_tc TEXT, title_sc TEXT, sampleFilename_en TEXT, sampleFilename_tc TEXT, sampleFilename_sc TEXT);
CREATE TABLE MWItemForm(mwItemName TEXT, formName TEXT);
CREATE TABLE VSFlowChartForm(formName TEXT PRIMARY KEY);
CREATE TABLE Keyword(searchedItem TEXT, itemName TEXT, keyword TEXT, seqNo INTEGER, title_en TEXT, title_tc TEXT, title_sc TEXT, subTitle_en TEXT, subTitle_tc TEXT, subTitle_sc TEXT);
CREATE TABLE MySavedResult(id INTEGER PRIMARY KEY AUTOINCREMENT, description TEXT, type TEXT, createdTime TEXT);
CREATE TABLE MyCategorySearchResult(mySavedResultId INTEGER, mwItemName TEXT);
CREATE TABLE MyItemSearchResult(mySavedResultId INTEGER, mwItemName TEXT);
CREATE TABLE MyScenarioSearchResult(mySavedResultId INTEGER, scenarioName TEXT, categoryName TEXT, mwItemName TEXT);
CREATE TABLE TempScenarioResult(scenarioName TEXT, environmentName TEXT, categoryName TEXT, mwItemName TEXT);
CREATE TABLE TempScenarioSearchAns(scenarioName TEXT, categoryName TEXT, queNo INTEGER, optionNo INTEGER);
CREATE TABLE TempCategorySearchAns(categoryName TEXT, queNo INTEGER, optionNo INTEGER);
CREATE TABLE Category(name TEXT PRIMARY KEY, catNo TEXT, icon TEXT, maxQueCount INTEGER, rootCategory TEXT, seqNo INTEGER, title_en TEXT, title_tc TEXT, title_sc TEXT);
CREATE TABLE Scenario(name TEXT PRIMARY KEY, icon TEXT, seqNo INTEGER, title_en TEXT, title_tc TEXT, title_sc TEXT);
CREATE TABLE Environment(scenario TEXT, name TEXT, seqNo INTEGER, title_en TEXT, title_tc TEXT, title_sc TEXT, PRIMARY KEY(scenario, name));
CREATE TABLE EnvironmentCategory(scenarioName TEXT, environmentName TEXT, categoryName TEXT);
CREATE TABLE Question(categoryName TEXT, queNo INTEGER, title_en TEXT, title_tc TEXT, title_sc TEXT, PRIMARY KEY(categoryName, queNo));
CREATE TABLE Option(categoryName TEXT, queNo INTEGER, optionNo INTEGER, nextQueNo INTEGER, icon TEXT, buttonIcon TEXT, title_en TEXT, title_tc TEXT, title_sc TEXT, PRIMARY KEY(categoryName, queNo, optionNo));
CREATE TABLE OptionFilter(scenarioName TEXT, categoryName TEXT, queNo INTEGER, optionNo INTEGER);
CREATE TABLE OptionMWItem(categoryName TEXT, queNo INTEGER, optionNo INTEGER, mwItemName TEXT, resultType TEXT, mwItemDescription_en TEXT, mwItemDescription_tc TEXT, mwItemDescription_sc TEXT);
CREATE TABLE QuestionPhoto(name TEXT PRIMARY KEY, filename_en TEXT, filename_tc TEXT, filename_sc TEXT, description_en TEXT, description_tc TEXT, description_sc TEXT, definition_en TEXT, definition_tc TEXT, definition_sc TEXT);
CREATE TABLE QuestionQuestionPhoto(categoryName TEXT, queNo INTEGER, questionPhotoName TEXT);
CREATE TABLE VSUSSignboardMWItem(vsusSignboardName TEXT, mwItemName TEXT, mwItemTitle_en TEXT, mwItemTitle_tc TEXT, mwItemTitle_sc TEXT, mwItemSubTitle_en TEXT, mwItemSubTitle_tc TEXT, mwItemSubTitle_sc TEXT, mwItemDescription_en TEXT, mwItemDescription_tc TEXT, mwItemDescription_sc TEXT);
CREATE TABLE VSUSSignboard(name TEXT PRIMARY KEY, icon TEXT, title_en TEXT, title_tc TEXT, title_sc TEXT);
CREATE TABLE VSUSSignboardForm(mwItemName TEXT, formName TEXT);
CREATE TABLE Glossary(name TEXT PRIMARY KEY, seqNo_en INTEGER, seqNo_tc INTEGER, seqNo_sc INTEGER, title_en TEXT, title_tc TEXT, title_sc TEXT, description_en TEXT, description_tc TEXT, description_sc TEXT);
CREATE TABLE MWType(name TEXT PRIMARY KEY, icon TEXT, title_en TEXT, title_tc TEXT, title_sc TEXT, description_en TEXT, description_tc TEXT, description_sc TEXT);
CREATE TABLE Register(name TEXT PRIMARY KEY, registerGroupName TEXT, icon TEXT, seqNo INTEGER, title_en TEXT, title_tc TEXT, title_sc TEXT, subTitle_en TEXT, subTitle_tc TEXT, subTitle_sc TEXT, content_en TEXT, content_tc TEXT, content_sc TEXT, moreDetailUrl_en TEXT, moreDetailUrl_tc TEXT, moreDetailUrl_sc TEXT, searchUrl_en TEXT, searchUrl_tc TEXT, searchUrl_sc TEXT);
CREATE TABLE RegisterGroup(name TEXT PRIMARY KEY, icon TEXT, seqNo INTEGER, title_en TEXT, title_tc TEXT, title_sc TEXT, subTitle_en TEXT, subTitle_tc TEXT, subTitle_sc TEXT);
CREATE TABLE Reminder(name TEXT PRIMARY KEY, title_en TEXT, title_tc TEXT, title_sc TEXT, content_en TEXT, content_tc TEXT, content_sc TEXT);
CREATE TABLE ValidationScheme(name TEXT PRIMARY KEY, seqNo INTEGER, title_en TEXT, title_tc TEXT, title_sc TEXT, shortTitle_en TEXT, shortTitle_tc TEXT, shortTitle_sc TEXT, detailsUrl_en TEXT, detailsUrl_tc TEXT, detailsUrl_sc TEXT);
CREATE TABLE MAFVSItem(name TEXT PRIMARY KEY, section INTEGER, seqNo INTEGER, title_en TEXT, title_tc TEXT, title_sc TEXT, content_en TEXT, content_tc TEXT, content_sc TEXT, howToApply_en TEXT, howToApply_tc TEXT, howToApply_sc TEXT);
CREATE TABLE Notice(name TEXT PRIMARY KEY, icon TEXT, seqNo INTEGER, title_en TEXT, title_tc TEXT, title_sc TEXT, content_en TEXT, content_tc TEXT, content_sc TEXT, moreDetailUrl_en TEXT, moreDetailUrl_tc TEXT, moreDetailUrl_sc TEXT);
INSERT INTO android_metadata (locale) VALUES
  ('en_US');
INSERT INTO Reminder (name, title_en, title_tc, title_sc, content_en, content_tc, content_sc) VALUES
  ('appDescription', 'About this app', '關於本應用程式', '关于本应用程序', 'data:text/html,<p>Search minor works items by scenario, category or item.</p>', 'data:text/html;charset=utf-8,<p>按情景、類別或項目搜尋小型工程項目。</p>', 'data:text/html;charset=utf-8,<p>按情景、类别或项目搜寻小型工程项目。</p>'),
  ('disclaimer', 'Disclaimer', '免責聲明', '免责声明', 'data:text/html,<p>The information is for reference only.</p>', 'data:text/html;charset=utf-8,<p>資料只供參考。</p>', 'data:text/html;charset=utf-8,<p>资料只供参考。</p>'),
  ('tgReminder', 'Technical guidelines', '技術指引', '技术指引', 'data:text/html,<p>Read the technical guidelines before carrying out minor works.</p>', 'data:text/html;charset=utf-8,<p>進行小型工程前請閱讀技術指引。</p>', 'data:text/html;charset=utf-8,<p>进行小型工程前请阅读技术指引。</p>');
INSERT INTO ValidationScheme (name, seqNo, title_en, title_tc, title_sc, shortTitle_en, shortTitle_tc, shortTitle_sc, detailsUrl_en, detailsUrl_tc, detailsUrl_sc) VALUES
  ('householdValidation', 1, 'Household minor works validation scheme', '家居小型工程檢核計劃', '家居小型工程检核计划', 'Household MW Validation', '家居小型工程檢核', '家居小型工程检核', 'https://www.bd.gov.hk/en/hmwvs.html', 'https://www.bd.gov.hk/en/hmwvs.html', 'https://www.bd.gov.hk/en/hmwvs.html'),
  ('signboardValidation', 2, 'Validation scheme for unauthorised signboards', '違例招牌檢核計劃', '违例招牌检核计划', 'Signboard Validation', '招牌檢核', '招牌检核', 'https://www.bd.gov.hk/en/vsus.html', 'https://www.bd.gov.hk/en/vsus.html', 'https://www.bd.gov.hk/en/vsus.html'),
  ('minorValidation', 3, 'Validation scheme for minor alterations and additions', '小型改動及加建工程檢核計劃', '小型改动及加建工程检核计划', 'Minor A&A Validation', '小型改動及加建檢核', '小型改动及加建检核', 'https://www.bd.gov.hk/en/mafvs.html', 'https://www.bd.gov.hk/en/mafvs.html', 'https://www.bd.gov.hk/en/mafvs.html'),
  ('flowchartValidation', 100, 'Flow chart of the validation schemes', '檢核計劃流程圖', '检核计划流程图', 'Validation Flow Chart', '檢核流程圖', '检核流程图', 'https://www.bd.gov.hk/en/flowchart.html', 'https://www.bd.gov.hk/en/flowchart.html', 'https://www.bd.gov.hk/en/flowchart.html');
INSERT INTO Form (name, url, title_en, title_tc, title_sc, sampleFilename_en, sampleFilename_tc, sampleFilename_sc) VALUES
  ('MW01', 'https://www.bd.gov.hk/forms/MW01.pdf', 'MW01 - Commencement of Class I minor works', 'MW01 - 展開第I級別小型工程', 'MW01 - 展開第I級別小型工程', 'MW01.pdf', 'MW01.pdf', 'MW01.pdf'),
  ('MW02', 'https://www.bd.gov.hk/forms/MW02.pdf', 'MW02 - Completion of Class I minor works', 'MW02 - 完成第I級別小型工程', 'MW02 - 完成第I級別小型工程', 'MW02.pdf', 'MW02.pdf', 'MW02.pdf'),
  ('MW03', 'https://www.bd.gov.hk/forms/MW03.pdf', 'MW03 - Commencement of Class II minor works', 'MW03 - 展開第II級別小型工程', 'MW03 - 展開第II級別小型工程', 'MW03.pdf', 'MW03.pdf', 'MW03.pdf'),
  ('MW04', 'https://www.bd.gov.hk/forms/MW04.pdf', 'MW04 - Completion of Class II minor works', 'MW04 - 完成第II級別小型工程', 'MW04 - 完成第II級別小型工程', 'MW04.pdf', 'MW04.pdf', 'MW04.pdf'),
  ('MW05', 'https://www.bd.gov.hk/forms/MW05.pdf', 'MW05 - Class III minor works', 'MW05 - 第III級別小型工程', 'MW05 - 第III級別小型工程', 'MW05.pdf', 'MW05.pdf', 'MW05.pdf'),
  ('MW06-1', 'https://www.bd.gov.hk/forms/MW06-1.pdf', 'MW06-1 - Validation of Class I works', 'MW06-1 - 第I級別工程檢核', 'MW06-1 - 第I級別工程檢核', 'MW06-1.pdf', 'MW06-1.pdf', 'MW06-1.pdf'),
  ('MW06-2', 'https://www.bd.gov.hk/forms/MW06-2.pdf', 'MW06-2 - Validation of Class II works', 'MW06-2 - 第II級別工程檢核', 'MW06-2 - 第II級別工程檢核', 'MW06-2.pdf', 'MW06-2.pdf', 'MW06-2.pdf'),
  ('MW06-3', 'https://www.bd.gov.hk/forms/MW06-3.pdf', 'MW06-3 - Validation of Class III works', 'MW06-3 - 第III級別工程檢核', 'MW06-3 - 第III級別工程檢核', 'MW06-3.pdf', 'MW06-3.pdf', 'MW06-3.pdf');
INSERT INTO VSFlowChartForm (formName) VALUES
  ('MW01'),
  ('MW03'),
  ('MW06-1'),
  ('MW06-2'),
  ('MW06-3');
INSERT INTO MWClass (name, type, seqNo, icon, color, title_en, title_tc, title_sc, subTitle_en, subTitle_tc, subTitle_sc, howToApply_en, howToApply_tc, howToApply_sc) VALUES
  ('classI', 'mw', 1, 'category', 'C62828', 'Class I', '第I級別', '第I级别', 'Works of higher complexity', '較複雜的工程', '较复杂的工程', '<p>Appoint a prescribed building professional and a registered contractor; submit MW01 before and MW02 after the works.</p>', '<p>委任訂明建築專業人士及註冊承建商。</p>', '<p>委任订明建筑专业人士及注册承建商。</p>'),
  ('classII', 'mw', 2, 'list', 'EF6C00', 'Class II', '第II級別', '第II级别', 'Works of lower complexity', '較簡單的工程', '较简单的工程', '<p>Appoint a registered contractor; submit MW03 before and MW04 after the works.</p>', '<p>委任註冊承建商。</p>', '<p>委任注册承建商。</p>'),
  ('classIII', 'mw', 3, 'star', '2E7D32', 'Class III', '第III級別', '第III级别', 'Common household works', '常見家居工程', '常见家居工程', '<p>Appoint a registered contractor; submit MW05 after the works.</p>', '<p>委任註冊承建商。</p>', '<p>委任注册承建商。</p>'),
  ('dew', 'dew', 4, 'electricity', '1565C0', 'Designated Exempted Works', '指定豁免工程', '指定豁免工程', 'No submission needed', '無須呈交文件', '无须呈交文件', '<p>No submission is needed.</p>', '<p>無須呈交文件。</p>', '<p>无须呈交文件。</p>');
INSERT INTO MWItem (name, label, class, seqNo, repealed, contractorTypes, title_en, title_tc, title_sc, description_en, description_tc, description_sc, MAFVS_desc_en, MAFVS_desc_tc, MAFVS_desc_sc, howToApply_en, howToApply_tc, howToApply_sc) VALUES
  ('mw1.14', '1.14', 'classI', 1, 0, 'A,B', 'Erection of a supporting frame for an air-conditioning unit', '豎設空調機支架', '豎設空調機支架', '<p>Erection of a supporting frame for an air-conditioning unit: description of the works.</p>', '<p>豎設空調機支架：工程說明。</p>', '<p>豎設空調機支架：工程說明。</p>', '<p>Erection of a supporting frame for an air-conditioning unit: validation notes.</p>', '<p>豎設空調機支架：檢核說明。</p>', '<p>豎設空調機支架：檢核說明。</p>', '<p>How to apply for 1.14.</p>', '<p>1.14 的申請方法。</p>', '<p>1.14 的申請方法。</p>'),
  ('mw1.27', '1.27', 'classI', 2, 0, 'A', 'Erection of a canopy', '豎設簷篷', '豎設簷篷', '<p>Erection of a canopy: description of the works.</p>', '<p>豎設簷篷：工程說明。</p>', '<p>豎設簷篷：工程說明。</p>', '<p>Erection of a canopy: validation notes.</p>', '<p>豎設簷篷：檢核說明。</p>', '<p>豎設簷篷：檢核說明。</p>', '<p>How to apply for 1.27.</p>', '<p>1.27 的申請方法。</p>', '<p>1.27 的申請方法。</p>'),
  ('mw1.50', '1.50', 'classI', 3, 0, 'B,C', 'Erection of a signboard', '豎設招牌', '豎設招牌', '<p>Erection of a signboard: description of the works.</p>', '<p>豎設招牌：工程說明。</p>', '<p>豎設招牌：工程說明。</p>', '<p>Erection of a signboard: validation notes.</p>', '<p>豎設招牌：檢核說明。</p>', '<p>豎設招牌：檢核說明。</p>', '<p>How to apply for 1.50.</p>', '<p>1.50 的申請方法。</p>', '<p>1.50 的申請方法。</p>'),
  ('mw1.59', '1.59', 'classI', 4, 1, 'C', 'Removal of a drying rack (repealed)', '拆除晾衣架（已廢除）', '拆除晾衣架（已廢除）', '<p>Removal of a drying rack (repealed): description of the works.</p>', '<p>拆除晾衣架（已廢除）：工程說明。</p>', '<p>拆除晾衣架（已廢除）：工程說明。</p>', '<p>Removal of a drying rack (repealed): validation notes.</p>', '<p>拆除晾衣架（已廢除）：檢核說明。</p>', '<p>拆除晾衣架（已廢除）：檢核說明。</p>', '<p>How to apply for 1.59.</p>', '<p>1.59 的申請方法。</p>', '<p>1.59 的申請方法。</p>'),
  ('mw2.6', '2.6', 'classII', 5, 0, 'A', 'Erection of a drying rack', '豎設晾衣架', '豎設晾衣架', '<p>Erection of a drying rack: description of the works.</p>', '<p>豎設晾衣架：工程說明。</p>', '<p>豎設晾衣架：工程說明。</p>', '<p>Erection of a drying rack: validation notes.</p>', '<p>豎設晾衣架：檢核說明。</p>', '<p>豎設晾衣架：檢核說明。</p>', '<p>How to apply for 2.6.</p>', '<p>2.6 的申請方法。</p>', '<p>2.6 的申請方法。</p>'),
  ('mw2.7', '2.7', 'classII', 6, 0, 'A,D', 'Removal of a drying rack', '拆除晾衣架', '拆除晾衣架', '<p>Removal of a drying rack: description of the works.</p>', '<p>拆除晾衣架：工程說明。</p>', '<p>拆除晾衣架：工程說明。</p>', '<p>Removal of a drying rack: validation notes.</p>', '<p>拆除晾衣架：檢核說明。</p>', '<p>拆除晾衣架：檢核說明。</p>', '<p>How to apply for 2.7.</p>', '<p>2.7 的申請方法。</p>', '<p>2.7 的申請方法。</p>'),
  ('mw2.43', '2.43', 'classII', 7, 0, 'E', 'Repair of a wall', '修葺牆壁', '修葺牆壁', '<p>Repair of a wall: description of the works.</p>', '<p>修葺牆壁：工程說明。</p>', '<p>修葺牆壁：工程說明。</p>', '<p>Repair of a wall: validation notes.</p>', '<p>修葺牆壁：檢核說明。</p>', '<p>修葺牆壁：檢核說明。</p>', '<p>How to apply for 2.43.</p>', '<p>2.43 的申請方法。</p>', '<p>2.43 的申請方法。</p>'),
  ('mw2.44', '2.44', 'classII', 8, 0, 'E', 'Erection of a wall', '建造牆壁', '建造牆壁', '<p>Erection of a wall: description of the works.</p>', '<p>建造牆壁：工程說明。</p>', '<p>建造牆壁：工程說明。</p>', '<p>Erection of a wall: validation notes.</p>', '<p>建造牆壁：檢核說明。</p>', '<p>建造牆壁：檢核說明。</p>', '<p>How to apply for 2.44.</p>', '<p>2.44 的申請方法。</p>', '<p>2.44 的申請方法。</p>'),
  ('mw2.53', '2.53', 'classII', 9, 0, 'B', 'Erection of a small signboard', '豎設小型招牌', '豎設小型招牌', '<p>Erection of a small signboard: description of the works.</p>', '<p>豎設小型招牌：工程說明。</p>', '<p>豎設小型招牌：工程說明。</p>', '<p>Erection of a small signboard: validation notes.</p>', '<p>豎設小型招牌：檢核說明。</p>', '<p>豎設小型招牌：檢核說明。</p>', '<p>How to apply for 2.53.</p>', '<p>2.53 的申請方法。</p>', '<p>2.53 的申請方法。</p>'),
  ('mw2.57', '2.57', 'classII', 10, 0, 'B', 'Removal of a signboard', '拆除招牌', '拆除招牌', '<p>Removal of a signboard: description of the works.</p>', '<p>拆除招牌：工程說明。</p>', '<p>拆除招牌：工程說明。</p>', '<p>Removal of a signboard: validation notes.</p>', '<p>拆除招牌：檢核說明。</p>', '<p>拆除招牌：檢核說明。</p>', '<p>How to apply for 2.57.</p>', '<p>2.57 的申請方法。</p>', '<p>2.57 的申請方法。</p>'),
  ('mw3.25', '3.25', 'classIII', 11, 0, 'A', 'Installation of a window', '安裝窗戶', '安裝窗戶', '<p>Installation of a window: description of the works.</p>', '<p>安裝窗戶：工程說明。</p>', '<p>安裝窗戶：工程說明。</p>', '<p>Installation of a window: validation notes.</p>', '<p>安裝窗戶：檢核說明。</p>', '<p>安裝窗戶：檢核說明。</p>', '<p>How to apply for 3.25.</p>', '<p>3.25 的申請方法。</p>', '<p>3.25 的申請方法。</p>'),
  ('mw3.48', '3.48', 'classIII', 12, 0, 'F', 'Erection of a wall signboard', '豎設牆身招牌', '豎設牆身招牌', '<p>Erection of a wall signboard: description of the works.</p>', '<p>豎設牆身招牌：工程說明。</p>', '<p>豎設牆身招牌：工程說明。</p>', '<p>Erection of a wall signboard: validation notes.</p>', '<p>豎設牆身招牌：檢核說明。</p>', '<p>豎設牆身招牌：檢核說明。</p>', '<p>How to apply for 3.48.</p>', '<p>3.48 的申請方法。</p>', '<p>3.48 的申請方法。</p>'),
  ('mw3.50', '3.50', 'classIII', 13, 0, 'F', 'Removal of a wall signboard', '拆除牆身招牌', '拆除牆身招牌', '<p>Removal of a wall signboard: description of the works.</p>', '<p>拆除牆身招牌：工程說明。</p>', '<p>拆除牆身招牌：工程說明。</p>', '<p>Removal of a wall signboard: validation notes.</p>', '<p>拆除牆身招牌：檢核說明。</p>', '<p>拆除牆身招牌：檢核說明。</p>', '<p>How to apply for 3.50.</p>', '<p>3.50 的申請方法。</p>', '<p>3.50 的申請方法。</p>'),
  ('mw3.55', '3.55', 'classIII', 14, 0, 'G', 'Erection of a projecting signboard', '豎設伸出式招牌', '豎設伸出式招牌', '<p>Erection of a projecting signboard: description of the works.</p>', '<p>豎設伸出式招牌：工程說明。</p>', '<p>豎設伸出式招牌：工程說明。</p>', '<p>Erection of a projecting signboard: validation notes.</p>', '<p>豎設伸出式招牌：檢核說明。</p>', '<p>豎設伸出式招牌：檢核說明。</p>', '<p>How to apply for 3.55.</p>', '<p>3.55 的申請方法。</p>', '<p>3.55 的申請方法。</p>'),
  ('mafvs2.49_light_s', '2.49', 'classII', 15, 0, 'B', 'Light signboard on an external wall', '外牆燈箱招牌', '外牆燈箱招牌', '<p>Light signboard on an external wall: description of the works.</p>', '<p>外牆燈箱招牌：工程說明。</p>', '<p>外牆燈箱招牌：工程說明。</p>', '<p>Light signboard on an external wall: validation notes.</p>', '<p>外牆燈箱招牌：檢核說明。</p>', '<p>外牆燈箱招牌：檢核說明。</p>', '<p>How to apply for 2.49.</p>', '<p>2.49 的申請方法。</p>', '<p>2.49 的申請方法。</p>'),
  ('dew1', '1', 'dew', 16, 0, '', 'Repair of internal finishes', '修葺室內飾面', '修葺室內飾面', '<p>Repair of internal finishes: description of the works.</p>', '<p>修葺室內飾面：工程說明。</p>', '<p>修葺室內飾面：工程說明。</p>', '<p>Repair of internal finishes: validation notes.</p>', '<p>修葺室內飾面：檢核說明。</p>', '<p>修葺室內飾面：檢核說明。</p>', '<p>How to apply for 1.</p>', '<p>1 的申請方法。</p>', '<p>1 的申請方法。</p>'),
  ('dew2', '2', 'dew', 17, 0, '', 'Replacement of a door', '更換門', '更換門', '<p>Replacement of a door: description of the works.</p>', '<p>更換門：工程說明。</p>', '<p>更換門：工程說明。</p>', '<p>Replacement of a door: validation notes.</p>', '<p>更換門：檢核說明。</p>', '<p>更換門：檢核說明。</p>', '<p>How to apply for 2.</p>', '<p>2 的申請方法。</p>', '<p>2 的申請方法。</p>');
INSERT INTO MWPhoto (name, filename_en, filename_tc, filename_sc, mafvs_filename_en, mafvs_filename_tc, mafvs_filename_sc) VALUES
  ('photo_mw1_14', 'scheme', 'scheme', 'scheme', 'scheme', 'scheme', 'scheme'),
  ('photo_mw2_6', 'category', 'category', 'category', 'category', 'category', 'category');
INSERT INTO MWItemMWPhoto (mwItemName, photoName) VALUES
  ('mw1.14', 'photo_mw1_14'),
  ('mw2.6', 'photo_mw2_6'),
  ('dew1', 'photo_mw2_6'),
  ('mafvs2.49_light_s', 'photo_mw1_14');
INSERT INTO MWItemForm (mwItemName, formName) VALUES
  ('mw1.14', 'MW01'),
  ('mw1.14', 'MW02'),
  ('mw1.27', 'MW01'),
  ('mw1.50', 'MW01'),
  ('mw2.6', 'MW03'),
  ('mw2.6', 'MW04'),
  ('mw2.7', 'MW03'),
  ('mw3.25', 'MW05'),
  ('mw3.48', 'MW05');
INSERT INTO Scenario (name, icon, seqNo, title_en, title_tc, title_sc) VALUES
  ('renovation', 'home2', 1, 'Flat renovation', '單位裝修', '单位装修'),
  ('shopfront', 'scheme', 2, 'Shop front', '店舖門面', '店铺门面');
INSERT INTO Environment (scenario, name, seqNo, title_en, title_tc, title_sc) VALUES
  ('renovation', 'flat', 1, 'Flat and its external wall', '單位及外牆', '单位及外墙'),
  ('shopfront', 'external', 1, 'Shop front', '店舖門面', '店铺门面');
INSERT INTO Category (name, catNo, icon, maxQueCount, rootCategory, seqNo, title_en, title_tc, title_sc) VALUES
  ('cat_window', '1', 'category', 2, NULL, 1, 'Windows', '窗戶', '窗户'),
  ('cat_drying', '2', 'list', 1, NULL, 2, 'Drying racks', '晾衣架', '晾衣架'),
  ('cat_signboard', '3', 'scheme', 1, NULL, 3, 'Signboards', '招牌', '招牌');
INSERT INTO EnvironmentCategory (scenarioName, environmentName, categoryName) VALUES
  ('renovation', 'flat', 'cat_window'),
  ('renovation', 'flat', 'cat_drying'),
  ('shopfront', 'external', 'cat_signboard'),
  ('shopfront', 'external', 'cat_window');
INSERT INTO Question (categoryName, queNo, title_en, title_tc, title_sc) VALUES
  ('cat_window', 1, 'Is the window in an external wall?', '窗戶是否在外牆？', '窗户是否在外墙？'),
  ('cat_window', 2, 'Is the window larger than 1 square metre?', '窗戶是否大於1平方米？', '窗户是否大于1平方米？'),
  ('cat_drying', 1, 'Do you erect or remove the drying rack?', '豎設還是拆除晾衣架？', '竖设还是拆除晾衣架？'),
  ('cat_signboard', 1, 'How large is the signboard?', '招牌有多大？', '招牌有多大？');
INSERT INTO Option (categoryName, queNo, optionNo, nextQueNo, icon, buttonIcon, title_en, title_tc, title_sc) VALUES
  ('cat_window', 1, 1, 2, 'scheme', 'tick', 'Yes', '是', '是'),
  ('cat_window', 1, 2, NULL, '', 'tick', 'No', '否', '否'),
  ('cat_window', 2, 1, NULL, '', 'tick', 'Yes', '是', '是'),
  ('cat_window', 2, 2, NULL, '', 'tick', 'No', '否', '否'),
  ('cat_drying', 1, 1, NULL, '', 'tick', 'Erect', '豎設', '竖设'),
  ('cat_drying', 1, 2, NULL, '', 'tick', 'Remove', '拆除', '拆除'),
  ('cat_signboard', 1, 1, NULL, '', 'tick', 'Larger than 1 square metre', '大於1平方米', '大于1平方米'),
  ('cat_signboard', 1, 2, NULL, '', 'tick', 'Up to 1 square metre', '不大於1平方米', '不大于1平方米');
INSERT INTO OptionFilter (scenarioName, categoryName, queNo, optionNo) VALUES
  ('shopfront', 'cat_window', 1, 2);
INSERT INTO OptionMWItem (categoryName, queNo, optionNo, mwItemName, resultType, mwItemDescription_en, mwItemDescription_tc, mwItemDescription_sc) VALUES
  ('cat_window', 1, 2, '', 'notMWItem', '<p>Works inside a flat that do not touch the structure are not minor works.</p>', '<p>不涉及結構的單位內工程不屬小型工程。</p>', '<p>不涉及结构的单位内工程不属小型工程。</p>'),
  ('cat_window', 2, 1, 'mw1.27', 'mwItem', '<p>A window with a canopy over it.</p>', '<p>連簷篷的窗戶。</p>', '<p>连檐篷的窗户。</p>'),
  ('cat_window', 2, 2, 'mw3.25', 'mwItem', '<p>A small window.</p>', '<p>小型窗戶。</p>', '<p>小型窗户。</p>'),
  ('cat_drying', 1, 1, 'mw2.6', 'mwItem', '<p>Erect a drying rack.</p>', '<p>豎設晾衣架。</p>', '<p>竖设晾衣架。</p>'),
  ('cat_drying', 1, 2, 'mw2.7', 'mwItem', '<p>Remove a drying rack.</p>', '<p>拆除晾衣架。</p>', '<p>拆除晾衣架。</p>'),
  ('cat_drying', 1, 2, 'dew2', 'mwItem', '<p>Or replace a door on the way.</p>', '<p>或順道更換門。</p>', '<p>或顺道更换门。</p>'),
  ('cat_signboard', 1, 1, 'mw1.50', 'mwItem', '<p>A large signboard.</p>', '<p>大型招牌。</p>', '<p>大型招牌。</p>'),
  ('cat_signboard', 1, 1, 'mw2.53', 'mwItem', '<p>A smaller signboard.</p>', '<p>較小的招牌。</p>', '<p>较小的招牌。</p>'),
  ('cat_signboard', 1, 2, 'mw3.48', 'mwItem', '<p>A wall signboard.</p>', '<p>牆身招牌。</p>', '<p>墙身招牌。</p>');
INSERT INTO QuestionPhoto (name, filename_en, filename_tc, filename_sc, description_en, description_tc, description_sc, definition_en, definition_tc, definition_sc) VALUES
  ('qp_window', 'scheme', 'scheme', 'scheme', 'An external window', '外牆窗戶', '外墙窗户', 'A window in a wall facing outside.', '在外牆上的窗戶。', '在外墙上的窗户。');
INSERT INTO QuestionQuestionPhoto (categoryName, queNo, questionPhotoName) VALUES
  ('cat_window', 1, 'qp_window');
INSERT INTO MWType (name, icon, title_en, title_tc, title_sc, description_en, description_tc, description_sc) VALUES
  ('A', 'scheme', 'Type A', 'A類', 'A类', '<p>Works of type A.</p>', '<p>A類工程。</p>', '<p>A类工程。</p>'),
  ('B', 'scheme', 'Type B', 'B類', 'B类', '<p>Works of type B.</p>', '<p>B類工程。</p>', '<p>B类工程。</p>'),
  ('C', 'scheme', 'Type C', 'C類', 'C类', '<p>Works of type C.</p>', '<p>C類工程。</p>', '<p>C类工程。</p>'),
  ('D', 'scheme', 'Type D', 'D類', 'D类', '<p>Works of type D.</p>', '<p>D類工程。</p>', '<p>D类工程。</p>'),
  ('E', 'scheme', 'Type E', 'E類', 'E类', '<p>Works of type E.</p>', '<p>E類工程。</p>', '<p>E类工程。</p>'),
  ('F', 'scheme', 'Type F', 'F類', 'F类', '<p>Works of type F.</p>', '<p>F類工程。</p>', '<p>F类工程。</p>'),
  ('G', 'scheme', 'Type G', 'G類', 'G类', '<p>Works of type G.</p>', '<p>G類工程。</p>', '<p>G类工程。</p>');
INSERT INTO Keyword (searchedItem, itemName, keyword, seqNo, title_en, title_tc, title_sc, subTitle_en, subTitle_tc, subTitle_sc) VALUES
  ('Scenario', 'renovation', 'renovation', 1, 'Flat renovation', '單位裝修', '单位装修', 'Scenario', '情景', '情景'),
  ('Category', 'cat_window', 'window', 2, 'Windows', '窗戶', '窗户', 'Category', '類別', '类别'),
  ('Item', 'mw1.14', 'air-conditioner', 3, '1.14 Supporting frame for an air-conditioner', '1.14 空調機支架', '1.14 空调机支架', 'Minor works item', '小型工程項目', '小型工程项目'),
  ('Item', 'mw2.6', 'drying rack', 4, '2.6 Erection of a drying rack', '2.6 豎設晾衣架', '2.6 竖设晾衣架', 'Minor works item', '小型工程項目', '小型工程项目'),
  ('Item', 'mw2.7', 'drying rack', 5, '2.7 Removal of a drying rack', '2.7 拆除晾衣架', '2.7 拆除晾衣架', 'Minor works item', '小型工程項目', '小型工程项目'),
  ('Item', 'mw1.50', 'signboard', 6, '1.50 Erection of a signboard', '1.50 豎設招牌', '1.50 竖设招牌', 'Minor works item', '小型工程項目', '小型工程项目'),
  ('Item', 'mw3.25', 'window', 7, '3.25 Installation of a window', '3.25 安裝窗戶', '3.25 安装窗户', 'Minor works item', '小型工程項目', '小型工程项目'),
  ('Item', 'mw1.59', 'drying rack', 8, '1.59 Removal of a drying rack (repealed)', '1.59 拆除晾衣架（已廢除）', '1.59 拆除晾衣架（已废除）', 'Minor works item', '小型工程項目', '小型工程项目'),
  ('Item', 'dew1', 'finishes', 9, 'DEW 1 Repair of internal finishes', 'DEW 1 修葺室內飾面', 'DEW 1 修葺室内饰面', 'Designated exempted works', '指定豁免工程', '指定豁免工程'),
  ('Item', 'dew2', 'door', 10, 'DEW 2 Replacement of a door', 'DEW 2 更換門', 'DEW 2 更换门', 'Designated exempted works', '指定豁免工程', '指定豁免工程'),
  ('Item', 'mafvs2.49_light_s', 'light signboard', 11, '2.49 Light signboard', '2.49 燈箱招牌', '2.49 灯箱招牌', 'Minor alterations and additions', '小型改動及加建', '小型改动及加建'),
  ('Procedures', 'classII', 'procedure', 12, 'Class II procedure', '第II級別程序', '第II级别程序', 'Procedures', '程序', '程序'),
  ('ValidationScheme', 'householdValidation', 'household validation', 13, 'Household MW Validation', '家居小型工程檢核', '家居小型工程检核', 'Validation scheme', '檢核計劃', '检核计划'),
  ('ValidationScheme', 'signboardValidation', 'signboard validation', 14, 'Signboard Validation', '招牌檢核', '招牌检核', 'Validation scheme', '檢核計劃', '检核计划'),
  ('ValidationScheme', 'minorValidation', 'minor validation', 15, 'Minor A&A Validation', '小型改動及加建檢核', '小型改动及加建检核', 'Validation scheme', '檢核計劃', '检核计划'),
  ('Registers', 'ap_register', 'register of authorized persons', 16, 'Register of Authorized Persons', '認可人士名冊', '认可人士名册', 'Registers', '名冊', '名册'),
  ('Notices', 'notice1', 'notice of commencement', 17, 'Notice of commencement', '展開工程通知', '展开工程通知', 'Notices', '通告', '通告'),
  ('Glossary', 'term_mw', 'minor works', 18, 'Minor works', '小型工程', '小型工程', 'Glossary', '詞彙', '词汇'),
  ('Item', 'mw1.27', 'canopy', 20, '1.27 Erection of a canopy', '1.27 豎設簷篷', '1.27 竖设檐篷', 'Minor works item', '小型工程項目', '小型工程项目'),
  ('Item', 'mw2.43', 'wall', 21, '2.43 Repair of a wall', '2.43 修葺牆壁', '2.43 修葺墙壁', 'Minor works item', '小型工程項目', '小型工程项目'),
  ('Item', 'mw2.44', 'wall', 22, '2.44 Erection of a wall', '2.44 建造牆壁', '2.44 建造墙壁', 'Minor works item', '小型工程項目', '小型工程项目'),
  ('Item', 'mw2.53', 'signboard', 23, '2.53 Erection of a small signboard', '2.53 豎設小型招牌', '2.53 竖设小型招牌', 'Minor works item', '小型工程項目', '小型工程项目'),
  ('Item', 'mw2.57', 'signboard', 24, '2.57 Removal of a signboard', '2.57 拆除招牌', '2.57 拆除招牌', 'Minor works item', '小型工程項目', '小型工程项目'),
  ('Item', 'mw3.48', 'wall signboard', 25, '3.48 Erection of a wall signboard', '3.48 豎設牆身招牌', '3.48 竖设墙身招牌', 'Minor works item', '小型工程項目', '小型工程项目'),
  ('Item', 'mw3.50', 'wall signboard', 26, '3.50 Removal of a wall signboard', '3.50 拆除牆身招牌', '3.50 拆除墙身招牌', 'Minor works item', '小型工程項目', '小型工程项目'),
  ('Item', 'mw3.55', 'projecting signboard', 27, '3.55 Erection of a projecting signboard', '3.55 豎設伸出式招牌', '3.55 竖设伸出式招牌', 'Minor works item', '小型工程項目', '小型工程项目'),
  ('Website', 'Buildings Department', 'buildings department', 19, 'Buildings Department', '屋宇署', '屋宇署', 'Related links', '相關連結', '相关连结');
INSERT INTO RegisterGroup (name, icon, seqNo, title_en, title_tc, title_sc, subTitle_en, subTitle_tc, subTitle_sc) VALUES
  ('authorizedPersons', 'registers', 1, 'Authorized Persons', '認可人士', '认可人士', 'Registers of Authorized Persons', '認可人士名冊', '认可人士名册'),
  ('structuralEngineers', 'registers', 2, 'Structural Engineers', '註冊結構工程師', '注册结构工程师', 'Registers of Structural Engineers', '註冊結構工程師名冊', '注册结构工程师名册'),
  ('generalBuildingContractors', 'registers', 3, 'General Building Contractors', '註冊一般建築承建商', '注册一般建筑承建商', 'Registers of General Building Contractors', '註冊一般建築承建商名冊', '注册一般建筑承建商名册'),
  ('specialistContractors', 'registers', 4, 'Specialist Contractors', '註冊專門承建商', '注册专门承建商', 'Registers of Specialist Contractors', '註冊專門承建商名冊', '注册专门承建商名册'),
  ('minorWorksContractors', 'registers', 5, 'Minor Works Contractors', '註冊小型工程承建商', '注册小型工程承建商', 'Registers of Minor Works Contractors', '註冊小型工程承建商名冊', '注册小型工程承建商名册');
INSERT INTO Register (name, registerGroupName, icon, seqNo, title_en, title_tc, title_sc, subTitle_en, subTitle_tc, subTitle_sc, content_en, content_tc, content_sc, moreDetailUrl_en, moreDetailUrl_tc, moreDetailUrl_sc, searchUrl_en, searchUrl_tc, searchUrl_sc) VALUES
  ('ap_register', 'authorizedPersons', 'registers', 1, 'Register of Authorized Persons', '認可人士名冊', '认可人士名册', 'Search the register', '搜尋名冊', '搜寻名册', '<p>Register of Authorized Persons: who may carry out or supervise the works.</p>', '<p>認可人士名冊：可進行或監督工程的人士。</p>', '<p>认可人士名册：可进行或监督工程的人士。</p>', 'https://www.bd.gov.hk/en/registers/ap_register.html', 'https://www.bd.gov.hk/en/registers/ap_register.html', 'https://www.bd.gov.hk/en/registers/ap_register.html', 'https://www.bd.gov.hk/en/registers/search?r=ap_register', 'https://www.bd.gov.hk/en/registers/search?r=ap_register', 'https://www.bd.gov.hk/en/registers/search?r=ap_register'),
  ('ap_list', 'authorizedPersons', 'registers', 2, 'List of Authorized Persons (architects)', '認可人士（建築師）名單', '认可人士（建筑师）名单', 'Search the register', '搜尋名冊', '搜寻名册', '<p>List of Authorized Persons (architects): who may carry out or supervise the works.</p>', '<p>認可人士（建築師）名單：可進行或監督工程的人士。</p>', '<p>认可人士（建筑师）名单：可进行或监督工程的人士。</p>', 'https://www.bd.gov.hk/en/registers/ap_list.html', 'https://www.bd.gov.hk/en/registers/ap_list.html', 'https://www.bd.gov.hk/en/registers/ap_list.html', 'https://www.bd.gov.hk/en/registers/search?r=ap_list', 'https://www.bd.gov.hk/en/registers/search?r=ap_list', 'https://www.bd.gov.hk/en/registers/search?r=ap_list'),
  ('structuralEngineers', 'structuralEngineers', 'registers', 3, 'Register of Structural Engineers', '註冊結構工程師名冊', '注册结构工程师名册', 'Search the register', '搜尋名冊', '搜寻名册', '<p>Register of Structural Engineers: who may carry out or supervise the works.</p>', '<p>註冊結構工程師名冊：可進行或監督工程的人士。</p>', '<p>注册结构工程师名册：可进行或监督工程的人士。</p>', 'https://www.bd.gov.hk/en/registers/structuralEngineers.html', 'https://www.bd.gov.hk/en/registers/structuralEngineers.html', 'https://www.bd.gov.hk/en/registers/structuralEngineers.html', 'https://www.bd.gov.hk/en/registers/search?r=structuralEngineers', 'https://www.bd.gov.hk/en/registers/search?r=structuralEngineers', 'https://www.bd.gov.hk/en/registers/search?r=structuralEngineers'),
  ('generalBuildingContractors', 'generalBuildingContractors', 'registers', 4, 'Register of General Building Contractors', '註冊一般建築承建商名冊', '注册一般建筑承建商名册', 'Search the register', '搜尋名冊', '搜寻名册', '<p>Register of General Building Contractors: who may carry out or supervise the works.</p>', '<p>註冊一般建築承建商名冊：可進行或監督工程的人士。</p>', '<p>注册一般建筑承建商名册：可进行或监督工程的人士。</p>', 'https://www.bd.gov.hk/en/registers/generalBuildingContractors.html', 'https://www.bd.gov.hk/en/registers/generalBuildingContractors.html', 'https://www.bd.gov.hk/en/registers/generalBuildingContractors.html', 'https://www.bd.gov.hk/en/registers/search?r=generalBuildingContractors', 'https://www.bd.gov.hk/en/registers/search?r=generalBuildingContractors', 'https://www.bd.gov.hk/en/registers/search?r=generalBuildingContractors'),
  ('specialistContractors', 'specialistContractors', 'registers', 5, 'Register of Specialist Contractors', '註冊專門承建商名冊', '注册专门承建商名册', 'Search the register', '搜尋名冊', '搜寻名册', '<p>Register of Specialist Contractors: who may carry out or supervise the works.</p>', '<p>註冊專門承建商名冊：可進行或監督工程的人士。</p>', '<p>注册专门承建商名册：可进行或监督工程的人士。</p>', 'https://www.bd.gov.hk/en/registers/specialistContractors.html', 'https://www.bd.gov.hk/en/registers/specialistContractors.html', 'https://www.bd.gov.hk/en/registers/specialistContractors.html', 'https://www.bd.gov.hk/en/registers/search?r=specialistContractors', 'https://www.bd.gov.hk/en/registers/search?r=specialistContractors', 'https://www.bd.gov.hk/en/registers/search?r=specialistContractors'),
  ('minorWorksContractors', 'minorWorksContractors', 'registers', 6, 'Register of Minor Works Contractors', '註冊小型工程承建商名冊', '注册小型工程承建商名册', 'Search the register', '搜尋名冊', '搜寻名册', '<p>Register of Minor Works Contractors: who may carry out or supervise the works.</p>', '<p>註冊小型工程承建商名冊：可進行或監督工程的人士。</p>', '<p>注册小型工程承建商名册：可进行或监督工程的人士。</p>', 'https://www.bd.gov.hk/en/registers/minorWorksContractors.html', 'https://www.bd.gov.hk/en/registers/minorWorksContractors.html', 'https://www.bd.gov.hk/en/registers/minorWorksContractors.html', 'https://www.bd.gov.hk/en/registers/search?r=minorWorksContractors', 'https://www.bd.gov.hk/en/registers/search?r=minorWorksContractors', 'https://www.bd.gov.hk/en/registers/search?r=minorWorksContractors');
INSERT INTO Notice (name, icon, seqNo, title_en, title_tc, title_sc, content_en, content_tc, content_sc, moreDetailUrl_en, moreDetailUrl_tc, moreDetailUrl_sc) VALUES
  ('notice1', 'notices', 1, 'Notice of commencement', '展開工程通知', '展开工程通知', '<p>Give notice before the works start. Read <a href="http://mwcs/WorkSafety">work safety</a>, visit <a href="https://www.bd.gov.hk">the department</a> or call <a href="tel:28903000">2890 3000</a>.</p>', '<p>動工前須發出通知。閱讀<a href="http://mwcs/WorkSafety">工作安全</a>。</p>', '<p>动工前须发出通知。阅读<a href="http://mwcs/WorkSafety">工作安全</a>。</p>', '', '', ''),
  ('MobileApp', 'notices', 2, 'This mobile app', '本流動應用程式', '本流动应用程序', '<p>The app is updated from time to time.</p>', '<p>本程式會不時更新。</p>', '<p>本程序会不时更新。</p>', 'https://www.bd.gov.hk/en/mobile-app.html', 'https://www.bd.gov.hk/en/mobile-app.html', 'https://www.bd.gov.hk/en/mobile-app.html'),
  ('WorkSafety', 'notices', 1001, 'Work safety', '工作安全', '工作安全', '<p>Keep the site safe.</p>', '<p>保持工地安全。</p>', '<p>保持工地安全。</p>', '', '', '');
INSERT INTO Glossary (name, seqNo_en, seqNo_tc, seqNo_sc, title_en, title_tc, title_sc, description_en, description_tc, description_sc) VALUES
  ('term_mw', 1, 2, 2, 'Minor works', '小型工程', '小型工程', '<p>Small-scale building works listed in the regulation.</p>', '<p>規例列明的小規模建築工程。</p>', '<p>规例列明的小规模建筑工程。</p>'),
  ('term_ap', 2, 1, 1, 'Authorized person', '認可人士', '认可人士', '<p>An architect, engineer or surveyor on the register.</p>', '<p>名冊上的建築師、工程師或測量師。</p>', '<p>名册上的建筑师、工程师或测量师。</p>');
INSERT INTO Website (name, seqNo, icon, url_en, url_tc, url_sc, description_en, description_tc, description_sc) VALUES
  ('Buildings Department', 1, 'related_links', 'https://www.bd.gov.hk/en/index.html', 'https://www.bd.gov.hk/tc/index.html', 'https://www.bd.gov.hk/sc/index.html', 'Minor works control system and registers', '小型工程監管制度及名冊', '小型工程监管制度及名册'),
  ('Construction Industry Council', 2, 'related_links', 'https://www.cic.hk/eng/', 'https://www.cic.hk/chi/', 'https://www.cic.hk/chs/', 'Training for minor works', '小型工程培訓', '小型工程培训');
INSERT INTO HMWVSItem (name, seqNo, title_en, title_tc, title_sc, content_en, content_tc, content_sc, howToApply_en, howToApply_tc, howToApply_sc) VALUES
  ('hmwvs_rack', 1, 'Drying rack', '晾衣架', '晾衣架', 'data:text/html,<p>Drying racks erected before the scheme.</p>', 'data:text/html;charset=utf-8,<p>計劃前豎設的晾衣架。</p>', 'data:text/html;charset=utf-8,<p>计划前竖设的晾衣架。</p>', '<p>Appoint a contractor to inspect the rack and submit MW06-3.</p>', '<p>委任承建商檢查並呈交MW06-3。</p>', '<p>委任承建商检查并呈交MW06-3。</p>'),
  ('hmwvs_ac', 2, 'Air-conditioner frame', '空調機支架', '空调机支架', 'data:text/html,<p>Air-conditioner frames erected before the scheme.</p>', 'data:text/html;charset=utf-8,<p>計劃前豎設的空調機支架。</p>', 'data:text/html;charset=utf-8,<p>计划前竖设的空调机支架。</p>', '<p>Appoint a contractor to inspect the frame and submit MW06-3.</p>', '<p>委任承建商檢查並呈交MW06-3。</p>', '<p>委任承建商检查并呈交MW06-3。</p>');
INSERT INTO HMWVSItemHMWVSPhoto (hmwvsItemName, hmwvsPhotoName) VALUES
  ('hmwvs_rack', 'hmwvs_rack_1'),
  ('hmwvs_rack', 'hmwvs_rack_2');
INSERT INTO MAFVSItem (name, section, seqNo, title_en, title_tc, title_sc, content_en, content_tc, content_sc, howToApply_en, howToApply_tc, howToApply_sc) VALUES
  ('mafvs_s0_1', 0, 1, 'Data needed 1', '所需資料1', '所需資料1', '<p>Data needed 1.</p>', '<p>所需資料1。</p>', '<p>所需資料1。</p>', '<p>How to apply: Data needed 1.</p>', '<p>申請方法：所需資料1。</p>', '<p>申請方法：所需資料1。</p>'),
  ('mafvs_s0_2', 0, 2, 'Data needed 2', '所需資料2', '所需資料2', '<p>Data needed 2.</p>', '<p>所需資料2。</p>', '<p>所需資料2。</p>', '<p>How to apply: Data needed 2.</p>', '<p>申請方法：所需資料2。</p>', '<p>申請方法：所需資料2。</p>'),
  ('mafvs_s1_1', 1, 1, 'Flow chart part 1', '流程圖第1部分', '流程圖第1部分', '<p>Flow chart part 1.</p>', '<p>流程圖第1部分。</p>', '<p>流程圖第1部分。</p>', '<p>How to apply: Flow chart part 1.</p>', '<p>申請方法：流程圖第1部分。</p>', '<p>申請方法：流程圖第1部分。</p>'),
  ('mafvs_s1_2', 1, 2, 'Flow chart part 2', '流程圖第2部分', '流程圖第2部分', '<p>Flow chart part 2.</p>', '<p>流程圖第2部分。</p>', '<p>流程圖第2部分。</p>', '<p>How to apply: Flow chart part 2.</p>', '<p>申請方法：流程圖第2部分。</p>', '<p>申請方法：流程圖第2部分。</p>'),
  ('mafvs_p4', 3, 1, 'Part 4', '第4部分', '第4部分', '<p>Part 4.</p>', '<p>第4部分。</p>', '<p>第4部分。</p>', '<p>How to apply: Part 4.</p>', '<p>申請方法：第4部分。</p>', '<p>申請方法：第4部分。</p>'),
  ('mafvs_p5', 3, 2, 'Part 5', '第5部分', '第5部分', '<p>Part 5.</p>', '<p>第5部分。</p>', '<p>第5部分。</p>', '<p>How to apply: Part 5.</p>', '<p>申請方法：第5部分。</p>', '<p>申請方法：第5部分。</p>'),
  ('mafvs_p6', 4, 3, 'Part 6', '第6部分', '第6部分', '<p>Part 6.</p>', '<p>第6部分。</p>', '<p>第6部分。</p>', '<p>How to apply: Part 6.</p>', '<p>申請方法：第6部分。</p>', '<p>申請方法：第6部分。</p>'),
  ('mafvs_p7', 4, 4, 'Part 7', '第7部分', '第7部分', '<p>Part 7.</p>', '<p>第7部分。</p>', '<p>第7部分。</p>', '<p>How to apply: Part 7.</p>', '<p>申請方法：第7部分。</p>', '<p>申請方法：第7部分。</p>'),
  ('mafvs_p8', 4, 5, 'Part 8', '第8部分', '第8部分', '<p>Part 8.</p>', '<p>第8部分。</p>', '<p>第8部分。</p>', '<p>How to apply: Part 8.</p>', '<p>申請方法：第8部分。</p>', '<p>申請方法：第8部分。</p>'),
  ('mafvs_p9', 5, 6, 'Part 9', '第9部分', '第9部分', '<p>Part 9.</p>', '<p>第9部分。</p>', '<p>第9部分。</p>', '<p>How to apply: Part 9.</p>', '<p>申請方法：第9部分。</p>', '<p>申請方法：第9部分。</p>'),
  ('mafvs_p10', 5, 7, 'Part 10', '第10部分', '第10部分', '<p>Part 10.</p>', '<p>第10部分。</p>', '<p>第10部分。</p>', '<p>How to apply: Part 10.</p>', '<p>申請方法：第10部分。</p>', '<p>申請方法：第10部分。</p>'),
  ('mafvs_p11', 5, 8, 'Part 11', '第11部分', '第11部分', '<p>Part 11.</p>', '<p>第11部分。</p>', '<p>第11部分。</p>', '<p>How to apply: Part 11.</p>', '<p>申請方法：第11部分。</p>', '<p>申請方法：第11部分。</p>'),
  ('mafvs_p12', 6, 9, 'Part 12', '第12部分', '第12部分', '<p>Part 12.</p>', '<p>第12部分。</p>', '<p>第12部分。</p>', '<p>How to apply: Part 12.</p>', '<p>申請方法：第12部分。</p>', '<p>申請方法：第12部分。</p>'),
  ('mafvs_p13', 6, 10, 'Part 13', '第13部分', '第13部分', '<p>Part 13.</p>', '<p>第13部分。</p>', '<p>第13部分。</p>', '<p>How to apply: Part 13.</p>', '<p>申請方法：第13部分。</p>', '<p>申請方法：第13部分。</p>'),
  ('mafvs_p14', 6, 11, 'Part 14', '第14部分', '第14部分', '<p>Part 14.</p>', '<p>第14部分。</p>', '<p>第14部分。</p>', '<p>How to apply: Part 14.</p>', '<p>申請方法：第14部分。</p>', '<p>申請方法：第14部分。</p>'),
  ('mafvs_p15', 6, 12, 'Part 15', '第15部分', '第15部分', '<p>Part 15.</p>', '<p>第15部分。</p>', '<p>第15部分。</p>', '<p>How to apply: Part 15.</p>', '<p>申請方法：第15部分。</p>', '<p>申請方法：第15部分。</p>'),
  ('mafvs_p16', 7, 13, 'Part 16', '第16部分', '第16部分', '<p>Part 16.</p>', '<p>第16部分。</p>', '<p>第16部分。</p>', '<p>How to apply: Part 16.</p>', '<p>申請方法：第16部分。</p>', '<p>申請方法：第16部分。</p>'),
  ('mafvs_p17', 7, 14, 'Part 17', '第17部分', '第17部分', '<p>Part 17.</p>', '<p>第17部分。</p>', '<p>第17部分。</p>', '<p>How to apply: Part 17.</p>', '<p>申請方法：第17部分。</p>', '<p>申請方法：第17部分。</p>'),
  ('mafvs_p18', 7, 15, 'Part 18', '第18部分', '第18部分', '<p>Part 18.</p>', '<p>第18部分。</p>', '<p>第18部分。</p>', '<p>How to apply: Part 18.</p>', '<p>申請方法：第18部分。</p>', '<p>申請方法：第18部分。</p>'),
  ('mafvs_p19', 7, 16, 'Part 19', '第19部分', '第19部分', '<p>Part 19.</p>', '<p>第19部分。</p>', '<p>第19部分。</p>', '<p>How to apply: Part 19.</p>', '<p>申請方法：第19部分。</p>', '<p>申請方法：第19部分。</p>'),
  ('mafvs_p20', 9, 17, 'Part 20', '第20部分', '第20部分', '<p>Part 20.</p>', '<p>第20部分。</p>', '<p>第20部分。</p>', '<p>How to apply: Part 20.</p>', '<p>申請方法：第20部分。</p>', '<p>申請方法：第20部分。</p>'),
  ('mafvs_p21', 9, 18, 'Part 21', '第21部分', '第21部分', '<p>Part 21.</p>', '<p>第21部分。</p>', '<p>第21部分。</p>', '<p>How to apply: Part 21.</p>', '<p>申請方法：第21部分。</p>', '<p>申請方法：第21部分。</p>'),
  ('mafvs_p22', 9, 19, 'Part 22', '第22部分', '第22部分', '<p>Part 22.</p>', '<p>第22部分。</p>', '<p>第22部分。</p>', '<p>How to apply: Part 22.</p>', '<p>申請方法：第22部分。</p>', '<p>申請方法：第22部分。</p>'),
  ('mafvs_p23', 9, 20, 'Part 23', '第23部分', '第23部分', '<p>Part 23.</p>', '<p>第23部分。</p>', '<p>第23部分。</p>', '<p>How to apply: Part 23.</p>', '<p>申請方法：第23部分。</p>', '<p>申請方法：第23部分。</p>'),
  ('mafvs_p24', 11, 21, 'Part 24', '第24部分', '第24部分', '<p>Part 24.</p>', '<p>第24部分。</p>', '<p>第24部分。</p>', '<p>How to apply: Part 24.</p>', '<p>申請方法：第24部分。</p>', '<p>申請方法：第24部分。</p>'),
  ('mafvs_p25', 11, 22, 'Part 25', '第25部分', '第25部分', '<p>Part 25.</p>', '<p>第25部分。</p>', '<p>第25部分。</p>', '<p>How to apply: Part 25.</p>', '<p>申請方法：第25部分。</p>', '<p>申請方法：第25部分。</p>'),
  ('mafvs_p26', 11, 23, 'Part 26', '第26部分', '第26部分', '<p>Part 26.</p>', '<p>第26部分。</p>', '<p>第26部分。</p>', '<p>How to apply: Part 26.</p>', '<p>申請方法：第26部分。</p>', '<p>申請方法：第26部分。</p>'),
  ('mafvs_p27', 12, 24, 'Part 27', '第27部分', '第27部分', '<p>Part 27.</p>', '<p>第27部分。</p>', '<p>第27部分。</p>', '<p>How to apply: Part 27.</p>', '<p>申請方法：第27部分。</p>', '<p>申請方法：第27部分。</p>'),
  ('mafvs_p28', 12, 25, 'Part 28', '第28部分', '第28部分', '<p>Part 28.</p>', '<p>第28部分。</p>', '<p>第28部分。</p>', '<p>How to apply: Part 28.</p>', '<p>申請方法：第28部分。</p>', '<p>申請方法：第28部分。</p>'),
  ('mafvs_p29', 12, 26, 'Part 29', '第29部分', '第29部分', '<p>Part 29.</p>', '<p>第29部分。</p>', '<p>第29部分。</p>', '<p>How to apply: Part 29.</p>', '<p>申請方法：第29部分。</p>', '<p>申請方法：第29部分。</p>'),
  ('mafvs_s100_1', 100, 1, 'Item list 100', '項目表100', '項目表100', '<p>Item list 100.</p>', '<p>項目表100。</p>', '<p>項目表100。</p>', '<p>How to apply: Item list 100.</p>', '<p>申請方法：項目表100。</p>', '<p>申請方法：項目表100。</p>'),
  ('mafvs_s101_1', 101, 1, 'Item list 101', '項目表101', '項目表101', '<p>Item list 101.</p>', '<p>項目表101。</p>', '<p>項目表101。</p>', '<p>How to apply: Item list 101.</p>', '<p>申請方法：項目表101。</p>', '<p>申請方法：項目表101。</p>'),
  ('mafvs_s102_1', 102, 1, 'Item list 102', '項目表102', '項目表102', '<p>Item list 102.</p>', '<p>項目表102。</p>', '<p>項目表102。</p>', '<p>How to apply: Item list 102.</p>', '<p>申請方法：項目表102。</p>', '<p>申請方法：項目表102。</p>'),
  ('mafvs_s103_1', 103, 1, 'Item list 103', '項目表103', '項目表103', '<p>Item list 103.</p>', '<p>項目表103。</p>', '<p>項目表103。</p>', '<p>How to apply: Item list 103.</p>', '<p>申請方法：項目表103。</p>', '<p>申請方法：項目表103。</p>'),
  ('mafvs_s104_1', 104, 1, 'Item list 104', '項目表104', '項目表104', '<p>Item list 104.</p>', '<p>項目表104。</p>', '<p>項目表104。</p>', '<p>How to apply: Item list 104.</p>', '<p>申請方法：項目表104。</p>', '<p>申請方法：項目表104。</p>'),
  ('mafvs_s105_1', 105, 1, 'Item list 105', '項目表105', '項目表105', '<p>Item list 105.</p>', '<p>項目表105。</p>', '<p>項目表105。</p>', '<p>How to apply: Item list 105.</p>', '<p>申請方法：項目表105。</p>', '<p>申請方法：項目表105。</p>'),
  ('mafvs_s106_1', 106, 1, 'Item list 106', '項目表106', '項目表106', '<p>Item list 106.</p>', '<p>項目表106。</p>', '<p>項目表106。</p>', '<p>How to apply: Item list 106.</p>', '<p>申請方法：項目表106。</p>', '<p>申請方法：項目表106。</p>'),
  ('mafvs_s107_1', 107, 1, 'Item list 107', '項目表107', '項目表107', '<p>Item list 107.</p>', '<p>項目表107。</p>', '<p>項目表107。</p>', '<p>How to apply: Item list 107.</p>', '<p>申請方法：項目表107。</p>', '<p>申請方法：項目表107。</p>');
INSERT INTO VSUSSignboard (name, icon, title_en, title_tc, title_sc) VALUES
  ('wall_signboard', 'scheme', 'Wall signboards', '牆身招牌', '墙身招牌'),
  ('projecting_signboard', 'scheme', 'Projecting signboards', '伸出式招牌', '伸出式招牌');
INSERT INTO VSUSSignboardMWItem (vsusSignboardName, mwItemName, mwItemTitle_en, mwItemTitle_tc, mwItemTitle_sc, mwItemSubTitle_en, mwItemSubTitle_tc, mwItemSubTitle_sc, mwItemDescription_en, mwItemDescription_tc, mwItemDescription_sc) VALUES
  ('wall_signboard', 'mw3.48', 'Wall signboard up to 1 m²', '不大於1平方米的牆身招牌', '不大于1平方米的墙身招牌', 'Class III', '第III級別', '第III级别', '<p>A wall signboard.</p>', '<p>牆身招牌。</p>', '<p>墙身招牌。</p>'),
  ('wall_signboard', 'mw2.53', 'Wall signboard up to 10 m²', '不大於10平方米的牆身招牌', '不大于10平方米的墙身招牌', 'Class II', '第II級別', '第II级别', '<p>A larger wall signboard.</p>', '<p>較大的牆身招牌。</p>', '<p>较大的墙身招牌。</p>'),
  ('projecting_signboard', 'mw1.50', 'Projecting signboard', '伸出式招牌', '伸出式招牌', 'Class I', '第I級別', '第I级别', '<p>A projecting signboard.</p>', '<p>伸出式招牌。</p>', '<p>伸出式招牌。</p>');
INSERT INTO VSUSSignboardForm (mwItemName, formName) VALUES
  ('mw3.48', 'MW06-3'),
  ('mw2.53', 'MW06-2'),
  ('mw1.50', 'MW06-1');
COMMIT;

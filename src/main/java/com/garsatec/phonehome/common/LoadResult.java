package com.garsatec.phonehome.common;

/**
 * 加载结果
 */
final class LoadResult {

	/**
	 * The code starts at 0, which AsyncLoaderTask handles as an unknown code.
	 */
	private int code;

	/**
	 * 获取结果的码值
	 * 
	 * @return
	 */
	public int getCode() {
		return this.code;
	}

	/**
	 * 设置结果的码值
	 * 
	 * @param code
	 */
	public void setCode(final int code) {
		this.code = code;
	}
}
